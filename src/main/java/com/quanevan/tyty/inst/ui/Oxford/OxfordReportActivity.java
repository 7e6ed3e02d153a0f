/*
 * Shows a shareable study report for a lesson. launch logs an analytics click and passes a
 * serializable Parameter, from which the screen fills the cover, index, series and lesson name,
 * while the user's name and avatar come from the session. The lesson's words are fetched only to
 * display their count. A footer shows institution info and a QR code picked from the session.
 * Sharing takes a screenshot of the share container, hands its path to the share helper, then logs
 * another click.
 */
package com.quanevan.tyty.inst.ui.Oxford;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.common.CourseService;
import com.quanevan.service.common.ResponseCallback;
import com.quanevan.service.common.ResponseChecker2;
import com.quanevan.service.media.model.WordsResponse;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.model.image.ImageLoadCallback;
import com.quanevan.tyty.common.tools.PosterUtils;
import com.quanevan.tyty.common.tools.share.ShareHelper;
import com.quanevan.tyty.common.tools.share.ShareContent;
import com.quanevan.tyty.common.tools.ScreenshotHelper;
import com.quanevan.tyty.common.thirdparty.analytics.AnalyticsTracker;
import com.quanevan.tyty.inst.R;
import com.zhy.autolayout.AutoRelativeLayout;

import java.io.Serializable;
import java.util.HashMap;

import solid.ren.skinlibrary.b.i;

public class OxfordReportActivity extends BaseActivity {

    /**
     * The extra key shared by launch and onCreate for the Parameter object.
     */
    private static String PARAMETER_KEY = "k_parameter";

    /**
     * Travels through the intent as Serializable, so every field must stay serializable. The
     * constructor sets the five display fields; enterType, lectureId and LectureTitle are set via
     * setters and are read only for analytics.
     */
    public static class Parameter implements Serializable {

        /**
         * Sentinel lesson id: loadWordCount shows a count of 0 for it without making a request.
         */
        public static final String DEFAULT_LESSON_ID = "-1";
        public String lessonCoverUrl;
        public String lessonIndex;
        public String seriesName;
        public String studyLessonName;
        public String lessonId;
        public String enterType;
        private String lectureId;

        public String getEnterType() {
            return enterType;
        }

        public void setEnterType(String enterType) {
            this.enterType = enterType;
        }

        public String getLectureId() {
            return lectureId;
        }

        public void setLectureId(String lectureId) {
            this.lectureId = lectureId;
        }

        public String getLectureTitle() {
            return LectureTitle;
        }

        public void setLectureTitle(String lectureTitle) {
            LectureTitle = lectureTitle;
        }

        private  String LectureTitle;

        public Parameter(String lessonCoverUrl, String lessonIndex, String lessonId, String seriesName, String studyLessonName) {
            this.lessonCoverUrl = lessonCoverUrl;
            this.lessonIndex = lessonIndex;
            this.lessonId = lessonId;
            this.seriesName = seriesName;
            this.studyLessonName = studyLessonName;
        }
    }

    /**
     * Analytics properties are read through getters, so any field left unset is sent as a null
     * value, which HashMap accepts.
     */
    public static void launch(BaseActivity activity, Parameter parameter) {
        HashMap<String, String> props = new HashMap<>();
        props.put("enterType", parameter.getEnterType());
        props.put("classID", parameter.getLectureId());
        props.put("className", parameter.getLectureTitle());
        AnalyticsTracker.getInstance().trackClickWithParams("OPW_interesting_learn",
                "click_OPWReport", "学习报告",props);
        Intent intent = new Intent(activity, OxfordReportActivity.class);
        intent.putExtra(PARAMETER_KEY, parameter);
        activity.startActivity(intent);
    }

    private AutoRelativeLayout shareContainer;
    private Parameter parameter;
    private TextView wordCountText;

    private ImageView instLogoImage;
    private TextView instNameText;
    private ImageView qrCodeImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oxford_report);
        // bindViews and loadWordCount dereference parameter straight away, so the screen has to be
        // opened through launch, which sets this extra.
        parameter = (Parameter) getIntent().getSerializableExtra(PARAMETER_KEY);
        bindViews();
        loadWordCount();
    }

    private void bindViews() {

        findView(R.id.iv_report_back).setOnClickListener((v) -> onBackClick(v));
        shareContainer = findView(R.id.report_share_container);
        ImageView lessonCoverImage = findView(R.id.report_lesson_cover);
        TextView lessonIndexText = findView(R.id.report_lesson_index_tv);
        wordCountText = findView(R.id.report_word_count_tv);
        TextView seriesNameText = findView(R.id.report_series_name);
        ImageView avatarImage = findView(R.id.report_use_avatars_imv);
        TextView userNameText = findView(R.id.report_user_name);
        TextView studyLessonNameText = findView(R.id.report_study_lesson_name);
        AppConfig.ImageLoader.loadImage(parameter.lessonCoverUrl, lessonCoverImage, new ImageLoadCallback() {
            @Override
            public void onFinish(boolean success) {

            }
        });
        lessonIndexText.setText(parameter.lessonIndex);
        seriesNameText.setText(parameter.seriesName);
        // String.format substitutes studyLessonName into a localized template string.
        studyLessonNameText.setText(String.format(i.c(R.string.description_bcxxkc), parameter.studyLessonName));
        userNameText.setText(AppConfig.AppSession.user.getShowName());
        AppConfig.ImageLoader.loadAvatar(AppConfig.AppSession.user.photourl, avatarImage);
        findView(R.id.report_share_button).setOnClickListener((v) -> onShareClick(v));

        instLogoImage = (ImageView) findView(R.id.inst_logo);
        instNameText = (TextView) findView(R.id.inst_name);
        qrCodeImage = (ImageView) findView(R.id.content_detail_qcode);
        loadPosterAndQrCode();
    }

    private void loadWordCount() {
        // For example, lessonId "-1" equals the sentinel, so the count shows "0" and no request or
        // loading indicator appears.
        if (Parameter.DEFAULT_LESSON_ID.equals(parameter.lessonId)) {
            wordCountText.setText("" + 0);
            return;
        }
        showLoading();
        CourseService.wordService.getWords(parameter.lessonId, new ResponseCallback<WordsResponse>() {
            @Override
            public void onFinish(WordsResponse response, Exception exception) {
                hideLoading();
                // A null word list counts as 0; a failed check leaves the count text as it was,
                // while the loading indicator is still hidden.
                if (ResponseChecker2.checkResponse(response, exception, "")) {
                    int count = 0;
                    if (response != null && response.words != null)
                        count = response.words.size();
                    wordCountText.setText("" + count);

                }
            }
        });
    }

    private void onBackClick(View backImage) {
        finish();
    }

    /**
     * The share sheet is opened before the share click is tracked; analytics sends only the
     * lecture id and title here.
     */
    private void onShareClick(View shareButton) {
        shareReport();
        HashMap<String, String> props = new HashMap<>();
        props.put("classID", parameter.getLectureId());
        props.put("className", parameter.getLectureTitle());
        AnalyticsTracker.getInstance().trackClickWithParams("OPW_interesting_learn",
                "share_OPWReport", "学习报告",props);
    }

    private void loadPosterAndQrCode() {
        PosterUtils.getInstance().showInstInfo(instLogoImage, instNameText);
        AppConfig.ImageLoader.loadImage(getQrCodeUrl(), qrCodeImage, new ImageLoadCallback() {
            @Override
            public void onFinish(boolean success) {

            }
        });
    }

    // personal mini-program code first, then the institution's codes
    private String getQrCodeUrl() {

        // TextUtils.isEmpty treats null and "" alike. For example, with no personal URL and an
        // empty institution program URL, adQrCodeUrl is used whatever its value.
        String url = !TextUtils.isEmpty(AppConfig.AppSession.user.personalSmallProgramUrl) ? AppConfig.AppSession.user.personalSmallProgramUrl : !TextUtils.isEmpty(AppConfig.AppSession.institution.wcProgAddQrCodeUrl) ? AppConfig.AppSession.institution.wcProgAddQrCodeUrl : AppConfig.AppSession.institution.adQrCodeUrl;

        return url;

    }



    /**
     * Only shareContainer is captured; the path returned by ScreenshotHelper is wrapped in
     * ShareContent and passed straight to ShareHelper.
     */
    private void shareReport() {
        String shotpath = ScreenshotHelper.capture(shareContainer);

        ShareContent content = new ShareContent(shotpath);

        ShareHelper.share(getActivity(), content);
    }

}
