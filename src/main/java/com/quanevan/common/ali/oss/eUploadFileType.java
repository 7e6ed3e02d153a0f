/*
 * The name() of each constant becomes the storage folder for uploads of that kind.
 */
package com.quanevan.common.ali.oss;

/**
 * Kind of file being uploaded; each kind is stored in its own folder.
 */
public enum eUploadFileType {
    image,
    video,
    record,
    normalFile
}
