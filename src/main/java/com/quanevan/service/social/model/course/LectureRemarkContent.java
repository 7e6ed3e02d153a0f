/*
 * Carries one student's lesson remark and tracks edits to its flowers, media and text. Before
 * editing, copyServerFlower and initTempMediaIds snapshot the flower count and the media ids;
 * after editing, getRmMediaIds leaves in rmMediaIds the ids no longer present in mediaContent.
 * encodeContent and decodeContent rewrite content in place through ContentCodec, so a second call
 * applies the codec a second time. setVdoings and emptyVdoing fill the performance items from a
 * template and check whether any is still unscored.
 */
package com.quanevan.service.social.model.course;

import android.text.TextUtils;

import com.quanevan.service.utils.ContentCodec;

import java.util.ArrayList;
import java.util.List;

public class LectureRemarkContent {

    public int lessonIndex;//课次
    public String studentId;//学生id
    public String groupId;//小组id
    public String recordId;//点评记录id（点评被创建后生成）
    public eDataOper lectureStatus;//课程状态
    public int evaluateFlower;//点评奖励
    public String evaluateDate;//点评时间
    public List<MediaItem> mediaContent;//可选   点评的媒体文件
    public List<SRemarkTemplate.VdoingsBean> vdoings;// 课堂表现
    public String teacherId;//点评老师id   @NonNull
    public int serverFlower;//服务器花朵数
    public boolean readStatus;

    public String content;//点评评语
    public String templateId;
    public String instId;// 机构id
    public List<String> studentIds;
    public String lectureId;
    public String studentName;
    public eDataOper attendType;
    public String courseTitle;
    public String groupName;
    /**
     * Working id list filled by initTempMediaIds and then pruned by getRmMediaIds.
     */
    public List<String> tempMediaIds;
    public List<String> rmMediaIds;
    public String teacherName;
    public String templateTitle;
    public LectureUserAchieve userLiveAchieve;//直播数据
    public boolean isHasAllRemark;//是否查看点评数据
    public Boolean hasUpdTemplate;

    /**
     * Returns a new list of the items whose fileType equals the argument; it is empty, not null,
     * when mediaContent is null or nothing matches.
     */
    public ArrayList<MediaItem> getFile(String fileType) {
        ArrayList<MediaItem> images = new ArrayList<>();
        if (mediaContent != null) {
            for (MediaItem item : mediaContent) {
                if (item.fileType.equals(fileType)) {
                    images.add(item);
                }
            }
        }
        return images;
    }

    /**
     * Snapshots evaluateFlower into serverFlower; canSendFlowerInEditRemark then reads this
     * snapshot, not later changes to evaluateFlower.
     */
    public void copyServerFlower() {
        serverFlower = evaluateFlower;
    }


    /**
     * Copies the current media ids into a fresh tempMediaIds; when mediaContent is null,
     * tempMediaIds keeps its previous value.
     */
    public void initTempMediaIds() {
        if (mediaContent != null) {
            tempMediaIds = new ArrayList<>();
            for (MediaItem item : mediaContent) {
                tempMediaIds.add(item.mediaId);
            }

        }
    }

    /**
     * Strikes from tempMediaIds each id still found in mediaContent and stores the remainder in
     * rmMediaIds. Example: snapshot [a,b,c] with current media [b,d] leaves rmMediaIds [a,c].
     * rmMediaIds is the same list object as tempMediaIds. Without an earlier initTempMediaIds
     * call, nothing changes.
     */
    public void getRmMediaIds() {
        if (tempMediaIds != null) {
            if (mediaContent != null) {
                for (MediaItem item : mediaContent) {
                    if (tempMediaIds.contains(item.mediaId)) {
                        tempMediaIds.remove(item.mediaId);
                    }
                }
            }
            rmMediaIds = tempMediaIds;
        }
    }

    /**
     * Returns "" for null or empty content without touching the field; otherwise replaces content
     * with its decoded form and returns it.
     */
    public String decodeContent() {
        if (TextUtils.isEmpty(content)) {
            return "";
        }

        content = ContentCodec.decode(content);
        return content;
    }

    /**
     * Null or empty content stays unchanged; otherwise content is replaced by its encoded form.
     */
    public void encodeContent() {
        if (TextUtils.isEmpty(content)) {
            return;
        }

        content = ContentCodec.encode(content);
    }

    /**
     * Copies title, id and vdoings from the template; vdoings then shares the template's list, so
     * a score change shows in both. A null template leaves all three fields as they were.
     */
    public void setVdoings(SRemarkTemplate template) {
        if (template == null) {
            return;
        }
        templateTitle = template.title;
        templateId = template.templateId;
        vdoings = template.vdoings;
    }

    //点评模板中的维度选项星星为0
    public boolean emptyVdoing() {
        if (vdoings != null) {
            for (SRemarkTemplate.VdoingsBean bean : vdoings) {
                if (bean.score == 0) {
                    return true;
                }
            }

        }
        return false;
    }

    /**
     * True only when serverFlower is 0, whether it was copied by copyServerFlower or set directly.
     */
    public boolean canSendFlowerInEditRemark() {
        return serverFlower == 0;
    }

}
