/*
 * Response carrying a list of SMedia entries in medias, with no logic of its own.
 */
package com.quanevan.service.user.model;

import com.quanevan.service.common.BaseResponse;
import com.quanevan.service.media.model.SMedia;

import java.util.List;

public class VideoDebbdinglistResponse extends BaseResponse {
    public List<SMedia> medias;
}
