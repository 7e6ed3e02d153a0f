/*
 * Shows a punch-card rule dialog, fills it from a RuleInfo and the global session, and captures
 * the share container as an image to share it. onCreate runs initViews and then bindData. bindData
 * starts the QR-code and logo image loads, and each load's callback reports back to shareIfReady.
 * In auto-share mode the content is hidden and the window is widened with no dim. Once both loads
 * have reported, the container is captured, shared and the dialog dismissed. The qrLoaded,
 * logoLoaded and autoShared flags carry that state between the load callbacks.
 */
package com.quanevan.tyty.inst.ui.books;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.common.app.AppGlobal;
import com.quanevan.tyty.common.customView.BaseDialog;
import com.quanevan.tyty.common.customView.CircleImageView;
import com.quanevan.tyty.common.model.loader.ImageLoadListener;
import com.quanevan.tyty.common.tools.ViewCaptureUtil;
import com.quanevan.tyty.common.tools.share.ShareHelper;
import com.quanevan.tyty.common.tools.share.ShareImageContent;
import com.quanevan.tyty.commonqp.PortChooser;
import com.quanevan.tyty.inst.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class PunchCardruleDialog extends BaseDialog {

    private BaseActivity activity;
    private RuleInfo ruleInfo;

    private AutoLinearLayout dialogRuleParent;

    private AutoRelativeLayout receiverAddressCancelContainer;

    private CircleImageView dialogInsLogoCiv;
    private TextView dialogTopClassTv;

    private Button dialogRuleOkBtn;

    private TextView dialogTitleTv, dialogTimeTv, dialogInstructionTv, dialogClassNameTv;
    private ImageView dialogQrCodeIv;

    /**
     * Holds the path returned by the latest capture and is overwritten on every share.
     */
    private String shareImagePath;

    private AutoLinearLayout dialogNoRuleParent;
    private TextView dialogNoRuleTitleTv, dialogNoRuleTimeTv, dialogRuleNameTv;

    /**
     * Read at click time as well as in initViews: student makes the OK button only dismiss and
     * hides the cancel container, while any other value shares and shows it.
     */
    private Type type;
    /**
     * Left null by the three-argument constructor, so share skips onConfirm in that case.
     */
    private RuleCallback callback;

    /**
     * Set by the two load callbacks even when a load fails; autoShared latches so the auto-share
     * runs at most once per dialog.
     */
    private boolean qrLoaded;
    private boolean logoLoaded;
    private boolean autoShared;

    /**
     * 构造方法
     *
     * @param activity    activity
     * @param ruleInfo    活动规则信息
     * @param friendsType 使用权限
     */
    public PunchCardruleDialog(BaseActivity activity, RuleInfo ruleInfo, Type friendsType) {
        super(activity);
        this.activity = activity;
        this.type = friendsType;
        this.ruleInfo = ruleInfo;
    }

    public PunchCardruleDialog(BaseActivity activity, RuleInfo ruleInfo, Type friendsType, RuleCallback callback) {
        super(activity);
        this.activity = activity;
        this.type = friendsType;
        this.ruleInfo = ruleInfo;
        this.callback = callback;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        setDefaultStyle(false);
        super.onCreate(savedInstanceState);

        // PortChooser picks one of two layouts, and initViews looks up and casts the same ids in
        // either one.
        setContentView(PortChooser.choose(R.layout.dialog_rule_punchcard, R.layout.dialog_rule_punchcard_port));

        // initViews must run first because bindData writes into the view fields it assigns.
        initViews();

        bindData();

    }

    private void initViews() {
        // 自动分享时隐藏弹窗内容并铺满宽度
        if (ruleInfo.autoShare) {
            findView(R.id.dialog_parents2).setVisibility(View.INVISIBLE);
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // A dim amount of 0 leaves the screen behind the window undarkened while the hidden
            // content is captured.
            layoutParams.dimAmount = 0;
            getWindow().setAttributes(layoutParams);
        }
        // Hidden in every mode, unlike dialog_parents2, which is hidden only for auto-share.
        findView(R.id.dialog_parents).setVisibility(View.INVISIBLE);

        dialogRuleTitleTv = (TextView) findView(R.id.dialog_rule_title_tv);
        dialogRuleNameTv = (TextView) findView(R.id.dialog_rule_name_tv);
        dialogRuleTimeTv = (TextView) findView(R.id.dialog_rule_time_tv);
        dialogRuleTv = (TextView) findView(R.id.dialog_rule_tv);
        dialogRuleOkBtn = (Button) findView(R.id.dialog_ok_btn);
        receiverAddressCancelContainer = (AutoRelativeLayout) findView(R.id.receiver_address_cancel_container);
        if (type == Type.student) {
            dialogRuleOkBtn.setText(solid.ren.skinlibrary.b.i.c(R.string.button_q_ding));
            receiverAddressCancelContainer.setVisibility(View.GONE);
        } else {
            dialogRuleOkBtn.setText(solid.ren.skinlibrary.b.i.c(R.string.button_share_punch_card));
            receiverAddressCancelContainer.setVisibility(View.VISIBLE);
        }
        dialogRuleOkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == Type.student) {
                    dismiss();
                } else {
                    share();
                }

            }
        });
        findView(R.id.receiver_addres_cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 取消
                dismiss();
            }
        });
        // 拦截点击，避免穿透
        findView(R.id.parent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


        dialogInsLogoCiv = (CircleImageView) findView(R.id.dialog_ins_logo_civ);
        dialogTopClassTv = (TextView) findView(R.id.dialog_top_class_tv);
        dialogRuleParent = (AutoLinearLayout) findView(R.id.dialog_rule_parent);
        // Posting defers this until after layout, so getWidth and getHeight return measured sizes
        // rather than 0. Those sizes are then written back as fixed layout params, replacing the
        // layout's own sizing rules, and the background drawable is swapped.
        dialogRuleParent.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams lp = dialogRuleParent.getLayoutParams();
                lp.width = dialogRuleParent.getWidth();
                lp.height = dialogRuleParent.getHeight();
                dialogRuleParent.setBackground(solid.ren.skinlibrary.b.i.b(R.drawable.ele_sguare_glass));
                dialogRuleParent.setLayoutParams(lp);
            }
        });


        dialogTitleTv = (TextView) findView(R.id.dialog_title_tv);
        dialogTimeTv = (TextView) findView(R.id.dialog_time_tv);
        dialogInstructionTv = (TextView) findView(R.id.dialog_instruction_tv);
        dialogClassNameTv = (TextView) findView(R.id.dialog_classname_tv);
        dialogQrCodeIv = (ImageView) findView(R.id.dialog_qr_code_iv);
        dialogShareContainer = (AutoLinearLayout) findView(R.id.dialog_share_container);


        dialogNoRuleParent = (AutoLinearLayout) findView(R.id.dialog_no_rule_parent);
        dialogNoRuleTitleTv = (TextView) findView(R.id.dialog_no_rule_title_tv);
        dialogNoRuleTimeTv = (TextView) findView(R.id.dialog_no_rule_time_tv);

    }

    /**
     * These fields are declared here but assigned in initViews alongside the others.
     */
    private TextView dialogRuleTitleTv, dialogRuleTimeTv, dialogRuleTv;
    private AutoLinearLayout dialogShareContainer;

    private void bindData() {
        // With a null ruleInfo nothing is filled and no image load starts, so shareIfReady is
        // never reached.
        if (ruleInfo == null) return;

        dialogRuleTitleTv.setText(solid.ren.skinlibrary.b.i.c(R.string.description_x_qing));
        dialogRuleNameTv.setText(ruleInfo.name);
        dialogRuleTimeTv.setText(ruleInfo.time);
        // A null or empty rule shows a fallback string resource instead of blank text.
        dialogRuleTv.setText(TextUtils.isEmpty(ruleInfo.rule) ? solid.ren.skinlibrary.b.i.c(R.string.description_wu) : ruleInfo.rule);

        dialogTopClassTv.setText(AppGlobal.session.institution.title);
        dialogTitleTv.setText(ruleInfo.name);
        dialogTimeTv.setText(" " + ruleInfo.time);
        dialogInstructionTv.setText(solid.ren.skinlibrary.b.i.c(R.string.description_card_rule) + " " + ruleInfo.rule);
        dialogClassNameTv.setText(AppGlobal.session.institution.title);
        // The QR source is chosen in order: the user's personal URL, then the institution's
        // wcProgAddQrCodeUrl, else adQrCodeUrl with no emptiness check. For example, if the
        // personal URL is empty and wcProgAddQrCodeUrl is set, the latter is loaded.
        if (!TextUtils.isEmpty(AppGlobal.session.user.personalSmallProgramUrl)) {
            loadQrCode(AppGlobal.session.user.personalSmallProgramUrl);
        } else if (!TextUtils.isEmpty(AppGlobal.session.institution.wcProgAddQrCodeUrl)) {
            loadQrCode(AppGlobal.session.institution.wcProgAddQrCodeUrl);
        } else {
            loadQrCode(AppGlobal.session.institution.adQrCodeUrl);
        }
        // logoLoaded becomes true whether or not the load succeeded, so a missing logo does not
        // block auto-share.
        AppGlobal.imageLoader.load(AppGlobal.session.institution.logoUrl, dialogInsLogoCiv, new ImageLoadListener() {
            @Override
            public void onFinish(boolean success) {
                logoLoaded = true;
                shareIfReady();
            }
        });
        // Only one of the two parents is visible; an empty rule shows the no-rule layout, whose
        // title and time are filled below.
        if (TextUtils.isEmpty(ruleInfo.rule)) {
            dialogRuleParent.setVisibility(View.GONE);
            dialogNoRuleParent.setVisibility(View.VISIBLE);
        } else {
            dialogRuleParent.setVisibility(View.VISIBLE);
            dialogNoRuleParent.setVisibility(View.GONE);
        }
        dialogNoRuleTitleTv.setText(ruleInfo.name);
        // Every "-" in the time is replaced with "～" and appended to the prefix string, so
        // "3.1-3.7" becomes "3.1～3.7".
        dialogNoRuleTimeTv.setText(solid.ren.skinlibrary.b.i.c(R.string.description_punch_card_time_sub) + ruleInfo.time.replace("-", "～"));
    }

    private void loadQrCode(String url) {
        AppGlobal.imageLoader.load(url, dialogQrCodeIv, new ImageLoadListener() {
            @Override
            public void onFinish(boolean success) {
                onQrLoaded(success);
            }
        });
    }

    /**
     * The success value is ignored; a failed QR load still marks the QR as finished.
     */
    private void onQrLoaded(boolean success) {
        qrLoaded = true;
        shareIfReady();
    }

    private void shareIfReady() {
        // Runs once, when both the QR code and the logo loads have reported back, whichever
        // finishes last; a failed load still counts as finished, so the share goes ahead without
        // that image. Later reports of the same loads share nothing more.
        if (ruleInfo.autoShare && qrLoaded && logoLoaded && !autoShared) {
            // The flag is set before posting, so a second callback arriving before the runnable
            // runs cannot queue another share.
            autoShared = true;
            // The post runs share and dismiss after the current load callback has returned, rather
            // than inside it.
            dialogShareContainer.post(new Runnable() {
                @Override
                public void run() {
                    share();
                    // 关闭dialog
                    dismiss();
                }
            });
        }
    }

    private void share() {
        //确定的逻辑
        if (callback != null) callback.onConfirm();
        // Captures only dialogShareContainer, not the whole dialog.
        shareImagePath = ViewCaptureUtil.capture(dialogShareContainer);
        ShareImageContent media = new ShareImageContent(shareImagePath, true, false);
        ShareHelper.share(getHostActivity(), media);
    }

    /**
     * 活动规则信息
     */
    public static class RuleInfo {
        String name;
        String time;
        String rule;
        boolean autoShare;

        /**
         * 构造方法
         *
         * @param name 活动名称
         * @param time 活动时限
         * @param rule 活动规则
         */
        public RuleInfo(String name, String time, String rule) {
            this.name = name;
            this.time = time;
            this.rule = rule;
        }

        public void setAutoShare(boolean autoShare) {
            this.autoShare = autoShare;
        }
    }

    /**
     * Only student is tested for; every other value takes the sharing path.
     */
    public enum Type {
        student, //学生
        teacher //老师
    }

    public interface RuleCallback {
        /**
         * Called at the start of share, before the capture and the share request.
         */
        void onConfirm();
    }
}
