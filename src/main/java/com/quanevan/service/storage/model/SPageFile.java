/*
 * Describes one upload item: its id and file type, plus a size read from the given file path when
 * it is built and a field name taken from the type's toString.
 */
package com.quanevan.service.storage.model;

import com.quanevan.common.Utils.FileUtils;
import com.quanevan.service.media.model.eFileType;

import java.io.File;

public class SPageFile {

    public String id;
    public eFileType fileType;
    public long filesize;
    public String fieldName;

    public SPageFile(String id, eFileType fileType, String filePath) {
        this.id = id;
        this.fileType = fileType;
        this.filesize = FileUtils.getFileSize(new File(filePath));
        this.fieldName = fileType.toString();
    }

}
