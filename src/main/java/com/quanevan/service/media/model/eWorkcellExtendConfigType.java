/*
 * Names nine extend-config keys: study counts, scores, permitted answer media and a task
 * description.
 */
package com.quanevan.service.media.model;

public enum eWorkcellExtendConfigType {
    studyCount,
    contentScore,
    bestScore,
    studyCompletedCount,
    answerCanUseImage,
    answerCanUseVideo,
    answerCanUseAudio,
    answerCanUseText,
    taskDescription,
}
