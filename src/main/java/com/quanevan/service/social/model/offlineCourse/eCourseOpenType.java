package com.quanevan.service.social.model.offlineCourse;

/**
 * Keep the declaration order, because the codes 0 to 4 listed below match the ordinal positions of
 * the first five constants.
 */
public enum eCourseOpenType {

    //        0	PhotosAndRadio	图文/音频
//        1	PhotoAndPageAudio	大图/点读
//        2	Video	视频
//        3	Radio	纯音频
//        4	Exam	试题
    photosAndRadio,
    photoAndPageAudio,
    video,
    radio,
    exam,
    wordPass,
    wordGame,
    ppt,
    whiteBoard,
    lectureLiveContent,//直播试课
    recognizeLettersRecording,
    learnWordsRecording,
    recording,
    office;


}
