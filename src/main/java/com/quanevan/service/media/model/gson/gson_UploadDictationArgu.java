/*
 * Wraps an UploadDictationArgu, built from an int content id and a picture URL, in a public field.
 */
package com.quanevan.service.media.model.gson;

import com.quanevan.service.media.model.UploadDictationArgu;

public class gson_UploadDictationArgu {
    public  UploadDictationArgu UploadDictationArgu ;


    /**
     * Passes both arguments unchanged to the UploadDictationArgu constructor.
     */
    public static gson_UploadDictationArgu  createArgu(int contentId, String pictureUrl) {
        gson_UploadDictationArgu gsonUploadDictationArgu = new gson_UploadDictationArgu();
        gsonUploadDictationArgu.UploadDictationArgu = new UploadDictationArgu(contentId, pictureUrl);
        return gsonUploadDictationArgu;
    }



}
