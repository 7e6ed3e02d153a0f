/*
 * Reports the outcome of a bulk student action, either removing students or moving them into
 * another class, as a headline whose trailing link opens a list of the students concerned. The
 * constructor used fixes the mode, and both bindDescription and showSelectDialog branch on it. In
 * removal mode the list shows deleteMessage.studentMessageList and taps do nothing. In
 * class-change mode a tap fetches that student's courses, works out which of groupInfo's courses
 * they lack, and opens enrolment for those. A successful enrolment drops the student from the
 * response list and refreshes it. Opening the list closes this dialog.
 */
package com.quanevan.tyty.inst.ui.course.dialog;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.common.cominterface.CompletionCallback;
import com.quanevan.service.common.CourseService;
import com.quanevan.service.common.ResponseCallback;
import com.quanevan.service.common.ResponseChecker2;
import com.quanevan.service.social.model.ExchangeGroupResponse;
import com.quanevan.service.social.model.SGroupInfo;
import com.quanevan.service.social.model.StuPeriodResponse;
import com.quanevan.service.social.model.course.SCourseArgu;
import com.quanevan.service.user.model.DeleteStudentMessage;
import com.quanevan.service.user.model.SUser;
import com.quanevan.service.utils.LSLogUtils;
import com.quanevan.tyty.common.customView.BaseCustomDialog;
import com.quanevan.tyty.common.model.ArrayReceiver;
import com.quanevan.tyty.common.model.DataRequester2;
import com.quanevan.tyty.common.ui.adapter.callback.CourseSelectionStore;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.course.deal.way.CourseDealActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActionUserFailListDialog extends BaseCustomDialog {
    /**
     * Set only by the removal constructor and read only in removal mode.
     */
    private DeleteStudentMessage deleteMessage;
    /**
     * Set only by the class-change constructor; its no-buy student list is both the list's data
     * and what shrinks as students enrol.
     */
    private ExchangeGroupResponse exchangeResponse;

    /**
     * Denominator of the headline count; the removal constructor derives it from the list size and
     * leaves 0 when the list is null.
     */
    private int totalStudentCount = 0;
    /**
     * Number of trailing headline characters that get the theme colour and the click handler; set
     * in bindDescription before the spans use it.
     */
    private int spanLength = 0;
    /**
     * Scratch collections reused on every list tap, keyed by course id; both are cleared at the
     * start of each course response.
     */
    Map<String, SCourseArgu> courseMap = new HashMap<>();
    List<SCourseArgu> missingCourses = new ArrayList();
    /**
     * Kept as a field so the enrolment callback can refresh it after this dialog has been
     * dismissed.
     */
    private SelectListDialog selectDialog;
    private SGroupInfo groupInfo;
    private TextView courseTitleView;
    private TextView tipView;
    private Map<String, SUser> userMap;
    private ActionCallback callback;
    /**
     * Defaults to removal mode, so only the class-change constructor has to set it.
     */
    private eOperateType operateType = eOperateType.delUser;

    /**
     * Passed to the list dialog as the class-change action button's handler.
     */
    public interface ActionCallback {
        void onDone();
    }

    enum eOperateType {
        delUser,//移除学员
        exchangeClass//换班
    }


    /**
     * Removal mode: with three entries in studentMessageList the headline reads against a total of
     * 3.
     */
    public ActionUserFailListDialog(BaseActivity context, DeleteStudentMessage deleteMessage) {
        super(context);
        this.deleteMessage = deleteMessage;
        if (deleteMessage.studentMessageList != null) {
            totalStudentCount = deleteMessage.studentMessageList.size();
        }
    }

    /**
     * After a class change into groupInfo: students lacking its courses (found in userMap by id) can
     * be enrolled from the list, whose class-change button runs callback.
     */
    public ActionUserFailListDialog(BaseActivity context, ExchangeGroupResponse exchangeResponse, int totalStudentCount, SGroupInfo groupInfo,
                                    Map<String, SUser> userMap, ActionCallback callback) {
        super(context);
        // This assignment is what routes bindDescription and showSelectDialog to their
        // class-change branches.
        this.operateType = eOperateType.exchangeClass;
        this.exchangeResponse = exchangeResponse;
        this.totalStudentCount = totalStudentCount;
        this.groupInfo = groupInfo;
        this.userMap = userMap;
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, whose findView lookups read from it.
        setContentLayout(R.layout.dialog_fail_list);
        // Outside taps do not close the dialog, so only the close button or the link leaves it.
        setCanceledOnOutside(false);
        setShowHeader(false);
        setHeaderTitle(solid.ren.skinlibrary.b.i.c(R.string.title_qxdj));
        initViews();
    }

    private void initViews() {
        courseTitleView = findView(R.id.tv_course_title);
        tipView = findView(R.id.tv_course_tip);
        Button dialogCloseBtn = findView(R.id.dialog_close_btn);
        dialogCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

            }
        });

        // Runs after the views are found, because it writes into courseTitleView and tipView.
        bindDescription();
    }


    /**
     * The headline is the formatted count text, three spaces, then the link text; the last
     * spanLength characters become the themed, clickable link and everything before them is black.
     */
    private void bindDescription() {
        String courseTitleText;
        if (operateType == eOperateType.delUser) {
            // The +1 covers the ">" appended after the link text, so the arrow is part of the
            // link: a 4-character link text gives spanLength 5.
            spanLength = solid.ren.skinlibrary.b.i.c(R.string.description_look_list).length() + 1;
            courseTitleText = String.format(solid.ren.skinlibrary.b.i.c(R.string.description_del_user), deleteMessage.getSuccessSize(),
                    totalStudentCount) + "   " + solid.ren.skinlibrary.b.i.c(R.string.description_look_list) + ">";
        } else {
            // No arrow is appended in this mode, so spanLength is exactly the link text length.
            spanLength = (solid.ren.skinlibrary.b.i.c(R.string.description_cksbxymd)).length();
            courseTitleText = String.format(solid.ren.skinlibrary.b.i.c(R.string.description_xyhbsb_prompt), exchangeResponse.getStudentSuccessNumber(),
                    totalStudentCount) + "   " + solid.ren.skinlibrary.b.i.c(R.string.description_cksbxymd);
            // The tip line is made visible only in class-change mode.
            tipView.setVisibility(View.VISIBLE);
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(courseTitleText);
        ClickableSpan clickSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Makes the tap highlight transparent so the link leaves no coloured background
                // behind.
                clearLinkHighlight(widget);
                showSelectDialog();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // The link is shown by colour alone, with no underline or shadow.
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        };
        ForegroundColorSpan blackSpan = new ForegroundColorSpan(solid.ren.skinlibrary.b.i.a(R.color.ls_color_black));
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(solid.ren.skinlibrary.b.i.a(R.color.ls_color_theme));
        // The black range ends where the theme and click ranges start, so together they cover the
        // whole headline.
        builder.setSpan(blackSpan, 0, courseTitleText.length() - spanLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(colorSpan, courseTitleText.length() - spanLength, courseTitleText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(clickSpan, courseTitleText.length() - spanLength, courseTitleText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the ClickableSpan would never receive taps.
        courseTitleView.setMovementMethod(LinkMovementMethod.getInstance());
        courseTitleView.setText(builder);

    }

    private void clearLinkHighlight(View v) {
        if (v instanceof TextView) {
            ((TextView) v).setHighlightColor(solid.ren.skinlibrary.b.i.a(android.R.color.transparent));
        }
    }

    /**
     * Builds the list dialog for the current mode, makes it full width, shows it, then dismisses
     * this dialog; the selectDialog field stays reachable from the callbacks.
     */
    private void showSelectDialog() {
        if (operateType == eOperateType.delUser) {
            String title = solid.ren.skinlibrary.b.i.c(R.string.description_scsbxymd);
            // Removal list: item taps return false and do nothing else, and the requester ignores
            // page and size, handing over the whole list each time.
            selectDialog = new SelectListDialog<>(getHostActivity(), title,
                    new CourseSelectionStore<DeleteStudentMessage.studentMessage>() {
                        @Override
                        public boolean onClickItem(int position, DeleteStudentMessage.studentMessage user) {
                            return false;
                        }
                    }, new DataRequester2<DeleteStudentMessage.studentMessage>() {

                @Override
                public void onRequesterData(int page, int size, final ArrayReceiver<DeleteStudentMessage.studentMessage> receiver) {
                    receiver.receiveArray(deleteMessage.studentMessageList, null);
                }
            }, FailStudentCellFactory.create());

            selectDialog.setContentHeight(-2);
        } else {
            String title = solid.ren.skinlibrary.b.i.c(R.string.title_select_stu);
            // Class-change list: no cell factory is passed here, unlike the removal list.
            selectDialog = new SelectListDialog<>(getHostActivity(), title,
                    new CourseSelectionStore<ExchangeGroupResponse.NoBuyCourseStudentInfosBean>() {
                        @Override
                        public boolean onClickItem(int position, ExchangeGroupResponse.NoBuyCourseStudentInfosBean student) {
                            // The tapped student is looked up by userId; a null map or a missing
                            // user is only logged, and no request is made.
                            if (userMap != null) {
                                SUser targetSUser = userMap.get(student.userId);
                                if (targetSUser != null) {
                                    //获取到该学员的所有课程
                                    CourseService.socialService.getStudentPeriod(targetSUser.userId, new ResponseCallback<StuPeriodResponse>() {
                                        @Override
                                        public void onFinish(StuPeriodResponse stuPeriodResponse, Exception error) {
                                            // Cleared before the success check so a previous tap's
                                            // courses never leak into this result.
                                            courseMap.clear();
                                            missingCourses.clear();
                                            if (ResponseChecker2.isSuccess(getHostActivity(), stuPeriodResponse, error)) {
                                                // Stops if the host activity has gone, since the
                                                // enrolment screen needs it.
                                                if (getHostActivity() == null) {
                                                    return;
                                                }
                                                // With a null courseList nothing further happens and
                                                // no enrolment screen opens.
                                                if (stuPeriodResponse.studentPeriod.courseList != null) {
                                                    for (int i = 0; i < stuPeriodResponse.studentPeriod.courseList.size(); i++) {
                                                        courseMap.put(stuPeriodResponse.studentPeriod.courseList.get(i).id, stuPeriodResponse.studentPeriod.courseList.get(i));
                                                    }

                                                    // Missing courses are groupInfo's courses whose id
                                                    // is not in courseMap: a group with A, B, C for a
                                                    // student holding A and C gives [B], which is then
                                                    // handed to the enrolment screen.
                                                    for (int i = 0; i < groupInfo.getCourses().size(); i++) {
                                                        if (!courseMap.containsKey(groupInfo.getCourses().get(i).id)) {
                                                            //学员未报名该课程
                                                            missingCourses.add(groupInfo.getCourses().get(i));
                                                        }
                                                    }

                                                    //课程报名弹框
                                                    CourseDealActivity.starter.enroll(getHostActivity(), targetSUser, missingCourses, new CompletionCallback() {
                                                        @Override
                                                        public void onFinish(boolean isSuccess) {
                                                            //如果报名成功移除
                                                            if (isSuccess) {
                                                                // Removes by the position captured when the item was
                                                                // tapped; this is the same list the requester hands
                                                                // to the dialog.
                                                                exchangeResponse.getNoBuyCourseStudentInfos().remove(position);
                                                                //刷新
                                                                selectDialog.refresh();
                                                            }
                                                        }
                                                    });
                                                }
                                            }
                                        }
                                    });
                                } else {
                                    LSLogUtils.dAli("异常：totalUserMap没有找到" + student.userId);
                                }
                            } else {
                                LSLogUtils.dAli("异常：totalUserMap==null");
                            }

                            // The tap handler returns false in every path, including after
                            // starting the asynchronous request.
                            return false;
                        }
                    }, new DataRequester2<ExchangeGroupResponse.NoBuyCourseStudentInfosBean>() {
                @Override
                public void onRequesterData(int page, int size, final ArrayReceiver<ExchangeGroupResponse.NoBuyCourseStudentInfosBean> receiver) {
                    // Hands over the response's own list, the one that successful enrolments
                    // remove from.
                    receiver.receiveArray(exchangeResponse.getNoBuyCourseStudentInfos(), null);
                }
            });
            // The class-change button appears only when a callback was supplied.
            if (callback != null) {
                selectDialog.setActionButton(solid.ren.skinlibrary.b.i.c(R.string.description_exchange_class), callback);
            }
        }
        selectDialog.setContentWidth(-1);
        selectDialog.show();

        // Dismissed after show, so the list replaces this dialog on screen.
        dismiss();
    }
}
