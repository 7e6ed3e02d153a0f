/*
 * Bottom bar for a member picker. It shows either a horizontal strip of the selected users'
 * avatars or, when departments are also chosen, one line of text with the combined count. setData
 * decides which of the two is visible and writes the total onto the confirm button. Taps on the
 * info line or any avatar call onInfoClick, and the confirm button calls onConfirmClick, each only
 * when a listener is set. The inner SelectedMemberAdapter backs the strip and reads the bar's
 * listener when an avatar is tapped.
 */
package com.quanevan.tyty.qpinst.customView;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanevan.service.social.model.department.Department;
import com.quanevan.service.user.model.SUser;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.customView.CircleImageView;
import com.quanevan.tyty.common.customView.ColorFiltButton;
import com.quanevan.tyty.common.ui.UserNameUtils;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.base.BaseRecyclerAdapter;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

import solid.ren.skinlibrary.b.i;

/**
 * 编辑成员布局
 */
public class SelectedMemberBottomView extends AutoLinearLayout {

    private RecyclerView recyclerView;
    private ColorFiltButton confirmButton;
    private View selectInfoLayout;
    private TextView selectInfoText;


    private MemberBottomListener listener;

    public SelectedMemberBottomView(Context context) {
        this(context, null);
    }

    public SelectedMemberBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectedMemberBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_selected_member, this);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        confirmButton = (ColorFiltButton) findViewById(R.id.btn_confirm);
        selectInfoLayout = findViewById(R.id.select_info_ll);
        selectInfoText = (TextView) findViewById(R.id.select_info_tv);

        selectInfoLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onInfoClick();
                }
            }
        });

        confirmButton.setOnClickListener(v -> onConfirmClick(v));

        SelectedMemberAdapter memberAdapter = new SelectedMemberAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(memberAdapter);
        // Negating the value gives each item a negative right inset. For a positive value, the
        // next avatar then starts inside this one's space, so neighbours overlap instead of being
        // spaced apart.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.right = -com.zhy.autolayout.c.b_2.a(18);
            }
        });
    }


    private void onConfirmClick(View v) {
        if (listener != null) {
            listener.onConfirmClick();
        }
    }


    /**
     * Avatar mode: hands the users to the adapter, shows the strip and hides the info line;
     * selectedItems must not be null.
     */
    public void setData(List<SUser> selectedItems) {
        SelectedMemberAdapter adapter = (SelectedMemberAdapter) recyclerView.getAdapter();
        if (adapter != null) {
            adapter.setItems(selectedItems);
        }
        confirmButton.setText("确定·" + selectedItems.size());
        recyclerView.setVisibility(VISIBLE);
        selectInfoLayout.setVisibility(GONE);
    }

    /**
     * With departments, the count is the selected users plus each department's getUserCount(). For
     * example, 2 users and departments of 10 and 5 give 17 in the text and 确定·17 on the button,
     * with 2 as the department count in the formatted string. With null or empty departments, it
     * behaves like the one-argument setData.
     */
    public void setData(List<SUser> selectedItems, List<Department> departments) {
        if (departments != null && !departments.isEmpty()) {
            int memberCount = selectedItems.size() + 0;
            for (Department department : departments) {
                memberCount += department.getUserCount();
            }
            String infoStr = String.format(i.c(R.string.description_select_all_organization_schema_count), memberCount, departments.size());
            selectInfoText.setText(infoStr);
            recyclerView.setVisibility(GONE);
            selectInfoLayout.setVisibility(VISIBLE);
            confirmButton.setText("确定·" + memberCount);
        } else {
            SelectedMemberAdapter adapter = (SelectedMemberAdapter) recyclerView.getAdapter();
            if (adapter != null) {
                adapter.setItems(selectedItems);
            }
            confirmButton.setText("确定·" + selectedItems.size());
            recyclerView.setVisibility(VISIBLE);
            selectInfoLayout.setVisibility(GONE);
        }
    }


    public MemberBottomListener getListener() {
        return listener;
    }

    public void setOnBottomViewClickListener(MemberBottomListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks from the bar: onInfoClick for the info line and avatars, and onConfirmClick for
     * the confirm button.
     */
    public interface MemberBottomListener {
        void onInfoClick();

        void onConfirmClick();
    }

    public class SelectedMemberAdapter extends BaseRecyclerAdapter {

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder here only builds
            // SelectedMemberAdapter.ViewHolder.
            bindItemView((SelectedMemberAdapter.ViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemViewHolder(parent, viewType);
        }


        public SelectedMemberAdapter.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_selected_member, parent, false);
            return new SelectedMemberAdapter.ViewHolder(view);
        }

        public void bindItemView(SelectedMemberAdapter.ViewHolder holder, int position) {
            // The items come from the List<SUser> passed to setData, so the cast matches them.
            SUser info = (SUser) getItem(position);
            holder.bindUser(info);
        }

        /**
         * Inner, non-static class, so it can reach the enclosing bar's listener field. The field
         * is read at tap time, so a listener set after the holder was created is still used.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            private CircleImageView avatarImage;

            public ViewHolder(View itemView) {
                super(itemView);
                avatarImage = (CircleImageView) itemView.findViewById(R.id.item_image);
                avatarImage.setOnClickListener(v -> onAvatarClick(v));
            }

            private void onAvatarClick(View v) {
                if (listener != null) {
                    listener.onInfoClick();
                }
            }


            public void bindUser(SUser info) {
                AppConfig.ImageLoader.loadAvatar(info.photourl, avatarImage, UserNameUtils.getDisplayName(info));
            }

        }
    }
}
