/*
 * Makes the service facades reachable as static fields, so screens need no instances of their own.
 * Every facade is built once, when the class is first touched, and the alias fields point to that
 * same object. Any state a facade holds, such as the delegates inside MediaApi and MessageApi, is
 * therefore shared by all names that reach it.
 */
package com.quanevan.service.common;

import com.quanevan.service.user.UserService;

/**
 * The one entry of the screens into the service layer. Several names reach the same facade.
 */
public class CourseService {
    /**
     * The social facade; the four names below are aliases of this one instance.
     */
    public static final SocialApi social = new SocialApi();
    public static final SocialApi socialService = social;
    public static final SocialApi shareService = social;
    public static final SocialApi bookService = social;
    public static final SocialApi instance = social;

    /**
     * Homework, review and task calls all reach this one WorkcellApi instance.
     */
    public static final WorkcellApi workcellService = new WorkcellApi();
    public static final WorkcellApi homeworkService = workcellService;
    public static final WorkcellApi reviewService = workcellService;
    public static final WorkcellApi taskService = workcellService;

    /**
     * Eight names lead here, so course, lecture, remark, group and growth-diary calls share one
     * CourseApi.
     */
    public static final CourseApi course = new CourseApi();
    public static final CourseApi courseApi = course;
    public static final CourseApi lectureApi = course;
    public static final CourseApi lectureService = course;
    public static final CourseApi remarkService = course;
    public static final CourseApi groupApi = course;
    public static final CourseApi groupService = course;
    public static final CourseApi growthDiaryService = course;

    /**
     * Book and search requests are served by this same PaperApi instance.
     */
    public static final PaperApi paperService = new PaperApi();
    public static final PaperApi bookRequester = paperService;
    public static final PaperApi searchService = paperService;

    /**
     * The OSS data and word names also land on this MediaApi, with its single WordService
     * delegate.
     */
    public static final MediaApi media = new MediaApi();
    public static final MediaApi mediaService = media;
    public static final MediaApi lsSpaceOssDataService = media;
    public static final MediaApi wordService = media;

    /**
     * Moment and community calls go through this MessageApi and its single MessageService.
     */
    public static final MessageApi messageService = new MessageApi();
    public static final MessageApi momentService = messageService;
    public static final MessageApi communityService = messageService;

    /**
     * Built with its no-argument constructor; the four names that follow reach this one
     * UserService instance.
     */
    public static final UserService userService = new UserService();
    public static final UserService regCodeService = userService;
    public static final UserService timeService = userService;
    public static final UserService departmentService = userService;
    public static final UserService appPagesService = userService;

    public static final UploadApi uploadService = new UploadApi();

    public static final PrizeApi prizeService = new PrizeApi();

    /**
     * Log entries from the service layer pass through this one LogSink.
     */
    public static final LogSink logSink = new LogSink();
    public static final LogSink lsSpaceTrackingDataService = logSink;
}
