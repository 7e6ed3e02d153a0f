/*
 * Full-screen dialog that offers three ways to start a new assignment and reports the user's
 * choice to a ReleaseTypeListener. Each of the three tappable layouts first fires
 * AppConfig.clickFeedback and then calls its matching callback. The close button dismisses through
 * closeDialog. Views and click handlers are wired in onCreate, so they exist only once the dialog
 * has been created. The listener field is read at tap time, so it may be set before or after
 * showing; with no listener, a tap only gives the feedback.
 */
package com.quanevan.tyty.inst.ui.homework.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.customView.CloseableDialog;
import com.quanevan.tyty.common.ui.BookItemViewUtil;
import com.quanevan.tyty.inst.R;
import com.zhy.autolayout.AutoConstraintLayout;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * 新增作业选择弹窗
 */
public class ReleaseTypeDialog extends CloseableDialog {
    private BaseActivity activity;
    private AutoLinearLayout createLayout, templateLibraryLayout;
    private AutoConstraintLayout activityTemplateLayout;
    private ImageView closeButton;
    /**
     * Optional receiver of the three choices; stays null until setOnReleaseTypeListener is called.
     */
    private ReleaseTypeListener listener;

    public void setOnReleaseTypeListener(ReleaseTypeListener listener) {
        this.listener = listener;
    }

    public ReleaseTypeDialog(BaseActivity activity) {
        super(activity);
        // Records the activity as owner and keeps its own reference as well.
        setOwnerActivity(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setFullScreen(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_selected_release_activity);
        // 设置屏幕适配
        BookItemViewUtil.adaptScreen(this);
        // 初始化控件
        initViews();
        // 设置点击监听
        setClickListeners();
    }

    private void setClickListeners() {
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDialog();
            }
        });
    }


    /**
     * Looks up the close button and the three option layouts, then gives each option a handler
     * that runs the same feedback-then-callback sequence.
     */
    private void initViews() {
        closeButton = findViewById(R.id.dialog_class_sn_close_btn);
        createLayout = findViewById(R.id.layout_create);
        activityTemplateLayout = findViewById(R.id.layout_create2);
        templateLibraryLayout = findViewById(R.id.layout_my_template_library);

        createLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppConfig.clickFeedback.trigger();
                if (listener != null) {
                    listener.onCreateClick();
                }
            }
        });
        // The view with id layout_create2 is the one routed to onActivityTemplateClick.
        activityTemplateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppConfig.clickFeedback.trigger();
                if (listener != null) {
                    listener.onActivityTemplateClick();
                }
            }
        });

        // 我的模板库
        templateLibraryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppConfig.clickFeedback.trigger();
                if (listener != null) {
                    listener.onTemplateLibraryClick();
                }
            }
        });
    }

    /**
     * Callbacks for the three options; the dialog never closes itself after any of them, so the
     * implementer decides whether to dismiss.
     */
    public interface ReleaseTypeListener {
        void onCreateClick();

        void onActivityTemplateClick();

        //我的模板库
        void onTemplateLibraryClick();
    }
}
