/*
 * Full-screen dialog that lists a caller-supplied list of users, each row carrying a remove
 * button. It acts as both the data source (DataRequester2) and the row factory (ListItemProvider)
 * for a RecyclerViewBinder. Every refresh or reload goes through onRequesterData, which rewrites
 * the title with the user count and hands the whole list over at once. The remove and associate
 * buttons only notify UserSelectListener; a row disappears only when the caller then calls
 * removeUser, which edits the same list object the caller passed in. The binder is built in
 * onCreate, so removeUser and setUsers throw a NullPointerException if called before the dialog
 * has been created.
 */
package com.quanevan.tyty.inst.ui.homework.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.user.model.SUser;
import com.quanevan.tyty.common.R;
import com.quanevan.tyty.common.customView.CloseableDialog;
import com.quanevan.tyty.common.customView.ColorFiltButton;
import com.quanevan.tyty.common.customView.RelatedCoursesViewHolder;
import com.quanevan.tyty.common.model.ArrayReceiver;
import com.quanevan.tyty.common.model.DataRequester2;
import com.quanevan.tyty.common.ui.BookItemViewUtil;
import com.quanevan.tyty.common.ui.UserNameUtils;
import com.quanevan.tyty.common.ui.base.DefDividerItemDecoration;
import com.quanevan.tyty.common.ui.base.ListItemProvider;
import com.quanevan.tyty.common.ui.base.RecyclerViewBinder;

import java.util.List;

/**
 * @描述: @UserSelectDialog的作用是---选择人员对话框页面
 */
public class UserSelectDialog extends CloseableDialog implements DataRequester2<SUser>, ListItemProvider {
    private BaseActivity activity;
    /**
     * Held by reference, not copied: removeUser changes the caller's list and getUsers returns
     * this same instance.
     */
    private List<SUser> users;
    private UserSelectListener listener;
    private TextView titleView, titleNumView;
    private ImageView closeButton;
    private RecyclerView recyclerView;
    private ColorFiltButton associationButton;
    private RecyclerViewBinder binder;

    public UserSelectDialog(BaseActivity activity, List<SUser> users) {
        super(activity);
        setOwnerActivity(activity);
        this.activity = activity;
        this.users = users;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setFullScreen(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_group);
        // 设置屏幕适配
        BookItemViewUtil.adaptScreen(this);
        // 初始化控件
        initViews();
        // 设置点击监听
        setListeners();
    }

    private void setListeners() {
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDialog();
            }
        });
        associationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onAssociateClick();
                }
            }
        });
    }


    private void initViews() {
        titleView = findViewById(R.id.mdialog_title_tv);
        // The separate count view is hidden because onRequesterData writes the count into
        // titleView instead.
        titleNumView = (TextView) findView(R.id.mdialog_title_num);
        titleNumView.setVisibility(View.GONE);
        closeButton = findViewById(R.id.dialog_class_sn_close_btn);
        recyclerView = findViewById(R.id.recycleView);
        associationButton = findViewById(R.id.dialog_association_btn);
        // 列表配置
        binder = new RecyclerViewBinder<>(getBaseActivity(), recyclerView,
                new DefDividerItemDecoration(getBaseActivity(),
                        LinearLayoutManager.VERTICAL,
                        solid.ren.skinlibrary.b.i.a(R.color.ls_table_divider_color),
                        1, true),
                0, 1);
        // Paging is off because onRequesterData delivers the full list in one call.
        binder.setLoadEnabled(false);
        // Registers this dialog both as the data requester and as the item provider, so rows come
        // from createViewHolder and bindViewHolder below.
        binder.bindRequester(this, this, -1);
        // The first refresh triggers onRequesterData, which fills the list and sets the title.
        binder.refresh();
        // 设置skin
        solid.ren.skinlibrary.b.i.a(associationButton, R.string.button_x_gai);
    }

    /**
     * 删除user
     */
    public void removeUser(SUser user) {
        // Removal uses the list's equality check; if the user is absent nothing changes, but the
        // list is still reloaded.
        if (users != null && users.size() > 0) {
            users.remove(user);
        }
        binder.reload();
    }

    public void setUsers(List<SUser> sUsers) {
        // A null argument keeps the current list, but the reload still runs.
        if (sUsers != null) {
            users = sUsers;
        }
        binder.reload();
    }

    /**
     * 设置监听
     */
    public void setOnUserSelectListener(UserSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onRequesterData(int pageIndex, int pageSize, ArrayReceiver<SUser> receiver) {
        // pageIndex and pageSize are ignored. When users is null the receiver is never called, so
        // both the list and the title keep their previous state.
        if (users != null) {
            int userCount = users.size();
            // The localized count text is wrapped in full-width parentheses, e.g. 3 users gives
            // "（" + formatted text with 3 + "）".
            String tip = "（" + String.format(solid.ren.skinlibrary.b.i.c(R.string.title_department_user_count), userCount) + "）";
            titleView.setText(tip);
            receiver.receiveArray(users, null);
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    public RelatedCoursesViewHolder newViewHolder(ViewGroup parent, int viewType) {
        return new RelatedCoursesViewHolder(parent, viewType);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder vh, int position, Object item) {
        bindItem((RelatedCoursesViewHolder) vh, position, (SUser) item);
    }

    public void bindItem(RelatedCoursesViewHolder relatedCoursesViewHolder, int i, SUser user) {
        // Shows the mobile number when it is neither null nor empty, otherwise the username.
        String userName = TextUtils.isEmpty(user.mobile) ? user.username : user.mobile;
        String nickName = UserNameUtils.getDisplayName(user);
        // Display names longer than 10 characters are cut to the first 10 plus "..", e.g. a
        // 12-character name shows as its first 10 characters followed by "..". The row text then
        // reads 【name】 followed by the mobile number or username.
        if (nickName.length() > 10) {
            nickName = nickName.substring(0, 10) + "..";
        }
        relatedCoursesViewHolder.titleView.setText("【" + nickName + "】" + userName);

        relatedCoursesViewHolder.actionButton.setText(solid.ren.skinlibrary.b.i.c(R.string.button_y_chu));
        // The clicked user is captured per row, and the listener is read at tap time, so the row
        // stays until the caller calls removeUser.
        relatedCoursesViewHolder.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRemoveClick(user);
                }
            }
        });
    }

    public List<SUser> getUsers() {
        return users;
    }

    public interface UserSelectListener {
        /**
         * 移除用户的事件
         */
        void onRemoveClick(SUser user);

        /**
         * 关联用户事件
         */
        void onAssociateClick();
    }
}
