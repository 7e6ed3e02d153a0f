/*
 * The content id and type a story was saved under after upload.
 */
package com.quanevan.tyty.common.model.bookview;

import com.quanevan.service.common.model.eContentType;

/**
 * A story (the user's work on a lesson) once uploaded: the content it was saved as.
 */
public class UploadedStory {
    public String contentId;
    public eContentType contentType;
}
