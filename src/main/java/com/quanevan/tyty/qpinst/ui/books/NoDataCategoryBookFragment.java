/*
 * Shows an empty-state page for a book category tab, with a background image, a title and two
 * buttons. The add-category button and the category title appear only when
 * AppConfig.canAddCategory() allows it; otherwise that button is hidden and the title shows the
 * no-course message. A tap on the course button shows a tip toast. A tap on the category button is
 * forwarded to the add-category listener of the CategoryDialog given to the constructor.
 */
package com.quanevan.tyty.qpinst.ui.books;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanevan.common.UI.TabFragment;
import com.quanevan.common.Utils.ToastUtils;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.customView.ColorFiltButton;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.qpinst.ui.books.dialog.CategoryDialog;

import solid.ren.skinlibrary.b.i;

public class NoDataCategoryBookFragment extends TabFragment implements View.OnClickListener{

    CategoryDialog dialog;
    @Override
    public void onTabSelected(boolean selected) {

    }
    /**
     * Keeps the dialog whose add-category listener handles the category button; the no-argument
     * constructor leaves it null.
     */
    public NoDataCategoryBookFragment(CategoryDialog dialog) {
        this.dialog = dialog ;
    }
    public NoDataCategoryBookFragment() {
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_no_data_category,container,false) ;
        ImageView bgIv = view.findViewById(R.id.bg_iv);
        TextView title = view.findViewById(R.id.title);
        ColorFiltButton addCatBtn = view.findViewById(R.id.add_category_btn) ;
        ColorFiltButton addCourseBtn = view.findViewById(R.id.add_course_btn) ;
        addCatBtn.setOnClickListener(this);
        addCourseBtn.setOnClickListener(this);
        i.a(bgIv,R.drawable.bg_default_category_portrait);

        // The course button is visible in both branches; only the category button and the title
        // depend on configuration.
        addCourseBtn.setVisibility(View.VISIBLE);
        if(AppConfig.canAddCategory()) {
            addCatBtn.setVisibility(View.VISIBLE);
            title.setText(i.c(R.string.title_category));
        }else {
            addCatBtn.setVisibility(View.GONE);
            title.setText(i.c(R.string.nodata_message_header_no_course_today));
        }
        return view ;
    }

    @Override
    public void onClick(View v) {
       if(v.getId() == R.id.add_course_btn) {
           ToastUtils.showToast(getActivity(), i.c(R.string.message_add_category_tip)) ;
       }else if(v.getId() == R.id.add_category_btn && dialog != null){
           dialog.getAddCategoryListener().onClick(v);
       }
    }
}
