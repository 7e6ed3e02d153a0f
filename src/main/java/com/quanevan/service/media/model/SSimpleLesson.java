/*
 * Summary of one lesson: ids, media and chapter links, playback URLs, feature flags, progress and
 * related-content settings. contentType is private. Reading it through getContentType sends the
 * whole lesson as JSON to the app logger whenever it is null. toSimplePaper and toScoursewares map
 * the lesson onto other models, keyed by mediaId and sourceContent. Both of them read the
 * contentType field directly.
 */
package com.quanevan.service.media.model;

import com.google.gson.Gson;
import com.quanevan.common.app.AppContext;
import com.quanevan.common.cominterface.Identifiable;
import com.quanevan.common.log.model.AliLogBase;
import com.quanevan.common.log.model.eLogTopic;
import com.quanevan.service.common.model.eContentType;
import com.quanevan.service.social.model.Paper;
import com.quanevan.service.social.model.SCoursewares;
import com.quanevan.service.social.model.course.LectureLiveContent;
import com.quanevan.service.social.model.eBookType;
import com.quanevan.service.social.model.eOpenType;

import java.io.Serializable;
import java.util.List;

public class SSimpleLesson implements Identifiable, Serializable {
	public String 					lessonId;
	/**
	 * Private so that reads from outside go through getContentType and its logging.
	 */
	private eContentType            contentType = null;
	public String 					chapterId;
	public String                   mediaId;
	public String                   srcCode;
	public eOpenType                openType;

	public String                    title;
	public int                       lessonVersion;
	public int                       timeInterval;
	public int                       number;
	public String                    snapshotUrl;
	public boolean                   isActive;
	public boolean                   isLock;
	/**
	 * Sharing outside is allowed unless the data turns this off.
	 */
	public boolean canShareOutside = true;

	public LectureLiveContent lectureContent;

	public int                       progress;
	public String                    lastPlayDate;
	public String                    validDate;
	public boolean                   hasPhoto;
	public boolean                   hasAudio;
	public boolean                   hasVideo;
	public boolean                   hasLecture;
	public boolean                   hasDubbing;
	public boolean                   hasExam;
	public boolean                   hasGate;
	public boolean                   hasLink;
	public String                    paidBookType;
	public String                    videoId;
	public String                    audioUrl;
	public String                    videoUrl;
	public String                    plistUrl;
	public String                    examUrl;
	public String                    linkUrl;
	public String                    videoSecond;
	public String                    audioSecond;
	public eVoiceAssessType          voiceAssess;
	public String					 officerUrl;

	public List<BookDetail> lessonDetails;
	public boolean hasLessonDetails;

	public boolean hasRelated = false; // 是否有相关文本
	public boolean isRelatedLock = false;// 当前相关文本是否可见
	public boolean isVideoRelated = false;// 来自某个绘本的视频相关文本
	public boolean hasGuideReading = false;// 是否有导读

	public String pointRead;
	public int category;
	public String bookTitle;
	public eBookType bookType;

	public boolean				hasOffice;

	public String 				config;

	public String sourceContentId;//作品编号
	public eContentType sourceContentType; //目的 分享的类型

	public String categoryTitle;//需要跳转的分类

	@Override
	public String getID() {
		return lessonId;
	}

	/**
	 * Each call made while contentType is null builds a new AliLogBase under the infoCollection
	 * topic and passes it to AppContext.services.logger. The call then still returns null, so
	 * callers must handle null.
	 */
	public eContentType getContentType(){
		// 内容类型缺失时上报本课数据
		if(contentType == null) {
			// Gson serializes every non-transient field of this lesson, including nested lecture
			// content and lesson details, into the log payload.
			AliLogBase aliLogBase = new AliLogBase(eLogTopic.infoCollection, new Gson().toJson(this));
			AppContext.services.logger.log(aliLogBase);
		}
		return contentType;
	}

	public void setContentType(eContentType contentType) {
		this.contentType = contentType;
	}

	/**
	 * The paper's contentId is the lesson's mediaId, not its lessonId. It also carries
	 * paidBookType and openType, which toScoursewares does not.
	 */
	public Paper toSimplePaper(){
		Paper paper = new Paper();
		paper.contentId = this.mediaId;
		// Reads the field directly, so building a paper never triggers the missing-type log.
		paper.contentType = this.contentType;
		paper.title = this.title;
		paper.snapshotUrl = this.snapshotUrl;
		paper.sourceContentId = this.sourceContentId;
		paper.sourceContentType = this.sourceContentType;

		paper.paidBookType = paidBookType; //付费方式
		paper.openType = this.openType;

		return paper;
	}

	/**
	 * Carries lessonId as its own field, with contentId again taken from mediaId.
	 */
	public SCoursewares toScoursewares(){
		SCoursewares scw = new SCoursewares();

		scw.contentId = this.mediaId;
		scw.contentType = this.contentType;
		scw.title = this.title;
		scw.snapshotUrl = this.snapshotUrl;

		scw.lessonId = lessonId;
		scw.sourceContentId = this.sourceContentId;
		scw.sourceContentType = this.sourceContentType;
		return scw;
	}

	public eVoiceAssessType getVoiceAssess() {
		return voiceAssess;
	}
}
