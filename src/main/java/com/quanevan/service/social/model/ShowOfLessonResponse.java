/*
 * List response whose payload is a list of SShow items held in shows.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.common.ListResponse;
import com.quanevan.service.media.model.SShow;

import java.util.List;

public class ShowOfLessonResponse extends ListResponse {
    public List<SShow> shows;
}
