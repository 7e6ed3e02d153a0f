/*
 * Holds the views of a user-profile panel and fills a RecyclerView with name/value rows built from
 * a MyProfile. bindViews must run first, because it looks up every view from the given subview,
 * including the RecyclerView. setupList then gives that RecyclerView a layout manager and an
 * adapter. buildInfoList decides which rows appear, adding student-only rows and rows gated by
 * AppConfig flags. The mobile row shows a prompt until a number is known; tapping the prompt calls
 * the MobileBindListener, and updateMobile later swaps the prompt for the number in place.
 */
package com.quanevan.tyty.inst.ui.user;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.quanevan.common.UI.BaseSubview;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.social.model.UserCenterInfo;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.model.user.MyProfile;
import com.quanevan.tyty.common.tools.HashUtil;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.customView.DisguiseImageView;
import com.quanevan.tyty.inst.ui.common.BaseCourseFragment;
import com.zhy.autolayout.AutoConstraintLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.LinkedList;
import java.util.List;

import solid.ren.skinlibrary.b.i;

public class UserInfoPanel {
    public PullToRefreshListView infoListView;
    public RecyclerView recyclerView;
    public AutoRelativeLayout leftPanel;
    public TextView nicknameView;
    public DisguiseImageView photoView;
    public AutoRelativeLayout editParent;
    public AutoConstraintLayout levelLayout;
    public ProgressBar levelProgress;
    public View levelProgressContainer;
    public TextView empiricView;
    public TextView levelNumberView;
    public TextView levelNameView;
    public AutoLinearLayout achievementLayout;
    public TextView starView;
    public TextView flowerView;
    public TextView medalView;
    /**
     * Null until setupList runs; before then updateMobile returns without doing anything.
     */
    private UserInfoAdapter adapter;

    public void bindViews(final BaseSubview<?, ?> _this) {
        infoListView = _this.findView(R.id.baseinfo_listview);
        recyclerView = _this.findView(R.id.left_recycleView);
        leftPanel = _this.findView(R.id.left);

        nicknameView = _this.findView(R.id.user_info_nickname);
        photoView = _this.findView(R.id.user_info_photo_imgv);
        editParent = _this.findView(R.id.user_info_edit_parent);
        levelLayout = _this.findView(R.id.level_layout);
        levelProgress = _this.findView(R.id.level_progress);
        levelProgressContainer = _this.findView(R.id.student_level_progress_container);
        empiricView = _this.findView(R.id.empiric_tv);
        levelNumberView = _this.findView(R.id.student_lever_number);
        levelNameView = _this.findView(R.id.student_level_name);
        starView = _this.findView(R.id.baseinfo_star);
        flowerView = _this.findView(R.id.baseinfo_flower);
        medalView = _this.findView(R.id.baseinfo_medal);
        achievementLayout = _this.findView(R.id.llCj);

        // These three icons are not kept as fields; they are looked up only to be passed to i.a.
        ImageView iv_star = _this.findView(R.id.iv_star);
        ImageView iv_flower = _this.findView(R.id.iv_flower);
        ImageView iv_medal = _this.findView(R.id.iv_medal);
        i.a(iv_star, R.drawable.ls_poster_star);
        i.a(iv_flower, R.drawable.ls_poster_flower);
        i.a(iv_medal, R.drawable.ls_poster_medal);
    }

    public void setupList(BaseActivity activity, MyProfile user, MobileBindListener mobileBindListener) {
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new UserInfoAdapter(buildInfoList(user), mobileBindListener);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Finds the mobile row by matching both its name and the prompt value, so only a row still
     * showing the prompt is changed. It then notifies the adapter, so that row rebinds as a plain
     * grey value with no click handler.
     */
    public void updateMobile(String mobile) {
        if (null == adapter || adapter.getItems().size() <= 0) return;
        int index = 0;
        for (int position = 0; position < adapter.getItems().size(); position++) {
            if (i.c(R.string.description_sjh_sub).equals(adapter.getItems().get(position).getName()) && i.c(R.string.button_to_bind_a_mobile_nummber).equals(adapter.getItems().get(position).getValue())) {
                adapter.getItems().get(position).setValue(mobile);
                index = position;
                break;
            }
        }
        adapter.notifyItemChanged(index);
    }

    /**
     * Row order is fixed: username, mobile and gender; then grade and age for students; then
     * birthday and city; then school, home address and receiving address for students. Grade and
     * school are left out when AppConfig.isSchoolInfoHidden() is true, and the receiving address
     * also needs the achievement feature.
     */
    private List<UserCenterInfo> buildInfoList(MyProfile user) {
        List<UserCenterInfo> itemList = new LinkedList<>();
        itemList.add(new UserCenterInfo(i.c(R.string.description_yhm_sub), user.username));

        String mobileValue = i.c(R.string.button_to_bind_a_mobile_nummber);

        if (HashUtil.isMobileValid(user.mobile)) {
            mobileValue = user.mobile;
        }
        itemList.add(new UserCenterInfo(i.c(R.string.description_sjh_sub), mobileValue));

        String genderStr = i.c(R.string.button_nan);
        // An empty or null gender counts as "0". Only "1" picks the button_nv label; every other
        // value keeps button_nan.
        String gender = TextUtils.isEmpty(user.gender) ? "0" : user.gender;

        if (gender.equals("1"))
            genderStr = i.c(R.string.button_nv);
        itemList.add(new UserCenterInfo(i.c(R.string.description_x_bie_sub), genderStr));

        boolean isStudent = AppConfig.account.isStudent();

        if (isStudent) {
            if (!AppConfig.isSchoolInfoHidden()) {
                String gradeValue = user.grade != null ? user.grade : i.c(R.string.description_wsz);
                itemList.add(new UserCenterInfo(i.c(R.string.button_nian_ji_sub), gradeValue));
            }

            int age = HashUtil.getAge(user.birthday);
            // Only a null birthday shows description_wsz; any non-null birthday, even an empty
            // one, shows whatever HashUtil.getAge returned.
            String ageStr = user.birthday != null ? "" + age : i.c(R.string.description_wsz);
            itemList.add(new UserCenterInfo(i.c(R.string.description_n_ling_mh), ageStr));
        }

        // Each "-" becomes "/"; a null or empty birthday shows the description_wsz text instead.
        String birthdayStr = !TextUtils.isEmpty(user.birthday) ? user.birthday.replace("-", "/") : i.c(R.string.description_wsz);
        itemList.add(new UserCenterInfo(i.c(R.string.description_birthday), birthdayStr));

        // Falls back when location is null or its city is empty, so a missing location does not
        // throw here.
        String cityStr = user.location != null && !TextUtils.isEmpty(user.location.city) ? user.location.city : i.c(R.string.description_wsz);
        itemList.add(new UserCenterInfo(i.c(R.string.description_c_shi_sub), cityStr));

        if (isStudent) {

            if (!AppConfig.isSchoolInfoHidden()) {
                String schoolStr = TextUtils.isEmpty(user.school) ? i.c(R.string.description_wsz) : user.school;
                itemList.add(new UserCenterInfo(i.c(R.string.button_jzxx_sub), schoolStr));
            }
            String homeAddressStr = TextUtils.isEmpty(user.homeAddress) ? i.c(R.string.description_wsz) : user.homeAddress;
            UserCenterInfo homeAddressInfo = new UserCenterInfo(i.c(R.string.button_jtzz_sub), homeAddressStr, true);
            itemList.add(homeAddressInfo);

            if (AppConfig.features.isHasAchievement()) {

                // Each slice starts as a single space and is replaced only when the field is
                // non-null and not the literal text "null".
                String addressSlice = " ";

                if (user.receiveAddress != null && !user.receiveAddress.equals("null")) {
                    addressSlice = user.receiveAddress;
                }

                String provinceSlice = " ";

                if (user.province != null && !user.province.equals("null")) {
                    provinceSlice = user.province;
                }

                String citySlice = " ";

                if (user.city != null && !user.city.equals("null")) {
                    citySlice = user.city;
                }

                String districtSlice = " ";

                if (user.district != null && !user.district.equals("null")) {
                    districtSlice = user.district;
                }

                // Slices join as province-city-district, then a space, then the address. With
                // province P, a null city, district D and address R this gives "P- -D R".
                String address = new StringBuffer()
                        .append(provinceSlice + "-")
                        .append(citySlice + "-")
                        .append(districtSlice + " ")
                        .append(addressSlice).toString();
                // Whether the built address is used depends only on receiveAddress being null or
                // empty. A receiveAddress of "null" is not empty, so its row still shows the built
                // string with a blank address slice.
                String receiveAddressStr = TextUtils.isEmpty(user.receiveAddress) ? i.c(R.string.description_wsz) : address;
                UserCenterInfo addressInfo = new UserCenterInfo(i.c(R.string.description_shdz_sub), receiveAddressStr, true);
                itemList.add(addressInfo);
            }
        }

        return itemList;
    }

    /**
     * Called when the mobile row is tapped while it still shows the bind prompt.
     */
    public interface MobileBindListener {
        void onnBindMobileListener();
    }

    /**
     * Owns the row list produced by buildInfoList; updateMobile edits those row objects through
     * getItems before asking for a rebind.
     */
    private class UserInfoAdapter extends RecyclerView.Adapter<UserInfoAdapter.UserInfoViewHolder> {

        private List<UserCenterInfo> items;

        private MobileBindListener listener;

        public UserInfoAdapter(List<UserCenterInfo> items, MobileBindListener listener) {

            this.items = items;
            this.listener = listener;
        }

        public List<UserCenterInfo> getItems() {

            return items;
        }

        @Override
        public UserInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            return createHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(UserInfoViewHolder holder, int position) {

            bindItem(holder, position);
        }

        public UserInfoViewHolder createHolder(ViewGroup parent, int viewType) {

            return new UserInfoViewHolder(parent);
        }

        public void bindItem(UserInfoViewHolder holder, int position) {

            // The same name-and-prompt match as in updateMobile marks the bind row. The else
            // branch clears the listener because a recycled holder may still carry the one set for
            // the prompt row.
            if (i.c(R.string.description_sjh_sub).equals(items.get(position).getName()) && i.c(R.string.button_to_bind_a_mobile_nummber).equals(items.get(position).getValue())) {
                i.b(holder.valueView, R.color.ls_color_theme);
                holder.valueView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onnBindMobileListener();
                        }
                    }
                });
            } else {
                i.b(holder.valueView, R.color.ls_color_gray);
                holder.valueView.setOnClickListener(null);
            }

            holder.titleView.setText(items.get(position).getName());
            // Rows with isLineFeed true show their value in valueView2 and hide valueView; other
            // rows do the reverse, so exactly one value view is visible.
            holder.valueView2.setVisibility(items.get(position).isLineFeed() ? View.VISIBLE : View.GONE);
            holder.valueView.setVisibility(items.get(position).isLineFeed() ? View.GONE : View.VISIBLE);

            if (items.get(position).isLineFeed()) {
                holder.valueView2.setText(items.get(position).getValue());
            } else {
                holder.valueView.setText(items.get(position).getValue());
            }
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows.
            return items == null ? 0 : items.size();
        }

        class UserInfoViewHolder extends RecyclerView.ViewHolder {

            public TextView titleView;
            public TextView valueView;
            public TextView valueView2;

            public UserInfoViewHolder(View itemView) {
                super(itemView);
                titleView = itemView.findViewById(R.id.user_info_title);
                valueView = itemView.findViewById(R.id.user_info_value);
                valueView2 = itemView.findViewById(R.id.user_info_value2);
            }

            /**
             * Inflates item_user_info without attaching it, since RecyclerView attaches holder
             * views itself.
             */
            public UserInfoViewHolder(ViewGroup parent) {
                this(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_info, parent, false));
            }
        }
    }
}
