/*
 * Media facade: it overrides baseUrl so every route built here goes to the media service base URL.
 * Lesson, chapter, content, story and space requests go out through the FacadeService helpers. The
 * word calls are passed to a private WordService instead, so where they go and how they are signed
 * is decided by that class, not by this facade's baseUrl. Because CourseService hands out one
 * instance under four names, that WordService is shared by all of them.
 */
package com.quanevan.service.common;

import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.service.common.model.eContentAttributionType;
import com.quanevan.service.common.model.eContentType;
import com.quanevan.service.media.WordService;
import com.quanevan.service.media.model.ChaptersResponse;
import com.quanevan.service.media.model.CreateContentResponse;
import com.quanevan.service.media.model.CreateMediaResponse;
import com.quanevan.service.media.model.GetShowDetailResponse;
import com.quanevan.service.media.model.RelatedLessonResponse;
import com.quanevan.service.media.model.SMediaBase;
import com.quanevan.service.media.model.SimpleLessonResponse;
import com.quanevan.service.media.model.StoryInfoResponse;
import com.quanevan.service.media.model.WordsResponse;
import com.quanevan.service.media.model.eContentRelationType;
import com.quanevan.service.media.model.gson.gson_ContentFileArgu;
import com.quanevan.service.media.model.gson.gson_CreateContentArgu;

/**
 * Media service: lessons, chapters, stories and shows, and word scores (handed on to WordService).
 * Reached as CourseService.media / mediaService / lsSpaceOssDataService / wordService.
 */
public class MediaApi extends FacadeService {
    /**
     * Created with a null handler, so requests it sends keep only a Handler they already had.
     * Being an instance field, it lives as long as this facade.
     */
    private final WordService words = new WordService(null);

    @Override
    protected String baseUrl() {
        // Applies to get, post and put here, but not to the WordService calls, which build their
        // own requests.
        return ServiceUrls.instance.MediaServiceBaseUrl;
    }

    /**
     * The relation type filters the related lessons and is dropped when null.
     */
    public void getRelatedLessons(String courseId, eContentRelationType relationType, ResponseCallback<RelatedLessonResponse> callback) {
        get("RelatedLessons/" + courseId, RelatedLessonResponse.class, callback, "relationType", relationType);
    }

    /**
     * The lessons of a course (or lecture), in teaching order: the steps of its teach flow.
     */
    public void getCourseLessons(String courseId, ResponseCallback<SimpleLessonResponse> callback) {
        get("CourseLessons/" + courseId, SimpleLessonResponse.class, callback);
    }

    /**
     * Pages through the chapters of one list by startPos and endPos.
     */
    public void getChapters(String listId, int startPos, int endPos, ResponseCallback<ChaptersResponse> callback) {
        get("Chapters/" + listId, ChaptersResponse.class, callback, "startPos", startPos, "endPos", endPos);
    }

    public void createMedia(SMediaBase media, ResponseCallback<CreateMediaResponse> callback) {
        // The POST body nests the media object as {"MediaArgu": media}.
        post("Media", wrap("MediaArgu", media), CreateMediaResponse.class, callback);
    }

    public void createContent(String title, eContentType contentType, String lessonId, eContentAttributionType attributionType,
                              ResponseCallback<CreateContentResponse> callback) {
        // Argument order differs between the two signatures: the argument class takes lessonId
        // first and title third, while this method takes title first. Keep that mapping when
        // changing either side.
        post("Content", new gson_CreateContentArgu(lessonId, contentType, title, attributionType), CreateContentResponse.class, callback);
    }

    /**
     * The tracking context is not sent.
     */
    public void getContent(String contentId, eContentType contentType, Object trackingContext, ResponseCallback<GetShowDetailResponse> callback) {
        get("Content/" + contentId, GetShowDetailResponse.class, callback, "contentType", contentType);
    }

    /**
     * trackingContext is accepted but not sent; the route is under the V2 prefix.
     */
    public void getStory(String storyId, Object trackingContext, ResponseCallback<StoryInfoResponse> callback) {
        get("V2/GetStory/" + storyId, StoryInfoResponse.class, callback);
    }

    /**
     * Records the uploaded file of a content; the description goes in as its title.
     */
    public void updateContentInfo(eContentType contentType, String contentId, eContentType targetContentType, String targetContentId,
                                  String fileUrl, String description, eContentAttributionType attributionType,
                                  ResponseCallback<BaseResponse> callback) {
        // createArgu takes description before fileUrl, the reverse of this method's parameters, so
        // swapping them here would store the file address as the title.
        put("V2/Content/Upload/Info", gson_ContentFileArgu.createArgu(contentType, contentId, targetContentType, targetContentId,
                description, fileUrl, attributionType), BaseResponse.class, callback);
    }

    // ---- words
    public void getWords(String lessonId, ResponseCallback<WordsResponse> callback) {
        // The callback is passed straight on, so its reply comes from WordService's own request,
        // not from this facade's media base URL.
        words.getWordBookWords(lessonId, callback);
    }

    public void submitWordScore(String lessonId, String wordId, int score, ResponseCallback<BaseResponse> callback) {
        // WordService takes wordId before lessonId, the reverse of this method; the order in this
        // call keeps each id in its place.
        words.uploadWordScore(wordId, lessonId, score, callback);
    }

    /**
     * Cloud space of an institution: bytes used and allowed. The route is a guess.
     */
    public void getCloudSpace(String instId, ResponseCallback<com.quanevan.service.media.model.CloudSpaceResponse> callback) {
        get("space/Inst/" + instId + "/Usage", com.quanevan.service.media.model.CloudSpaceResponse.class, callback);
    }
}
