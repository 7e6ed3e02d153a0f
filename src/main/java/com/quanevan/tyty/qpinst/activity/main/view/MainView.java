/*
 * Page view contract for the main screen. Implementers receive calls to show papers, groups, usage
 * records, class selection and achievements, and to open stories with or without binding details.
 */
package com.quanevan.tyty.qpinst.activity.main.view;

import com.quanevan.common.UI.base.PageView;
import com.quanevan.service.common.model.eBindType;
import com.quanevan.service.common.model.eContentType;
import com.quanevan.service.media.model.gson.eActiveOrigin;
import com.quanevan.service.social.model.GetAchievementResponse;
import com.quanevan.service.social.model.Paper;
import com.quanevan.service.social.model.SGroupInfo;
import com.quanevan.service.social.model.SUserUsageRecord;
import com.quanevan.service.social.model.StudyClockRecordResponse;
import com.quanevan.tyty.common.model.bookview.eBVShowType;
import com.quanevan.tyty.common.model.bookview.eLoadStoryType;
import com.quanevan.service.social.model.eOpenType;
import com.quanevan.tyty.inst.ui.group.list.SelectClassConfig;

import java.util.List;

public interface MainView extends PageView {
    void showPaper(Paper paper, eActiveOrigin origin);

    void showGroup(SGroupInfo group);

    //点击学习资料
    void showUsageRecord(SUserUsageRecord mediaBook);

    //点击学习资料
    void openUsageRecord(SUserUsageRecord record, eContentType contentType, eActiveOrigin origin, String episode);

    void showClassSelect(SelectClassConfig config);

    /**
     * Takes a story id and an episode number together with load, show and open type enums.
     */
    void openStory(String storyId, int episode, eLoadStoryType fromType, eBVShowType showType, eOpenType openType);

    /**
     * Same arguments as openStory, plus isTemp, courseId and bindType.
     */
    void openStoryWithBinding(String storyId, int episode, eLoadStoryType fromType, eBVShowType showType, eOpenType openType, boolean isTemp, String courseId, eBindType bindType);

    //刷新
    void refresh();

    /**
     * Takes the achievement, timer and usage records in the same order that
     * HomeLearningAdapter.setData takes them.
     */
    void showAchievement(GetAchievementResponse achievement, StudyClockRecordResponse timer, List<SUserUsageRecord> usageRecords);
}
