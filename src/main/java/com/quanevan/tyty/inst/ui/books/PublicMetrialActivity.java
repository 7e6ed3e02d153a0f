/*
 * Lists the categories of a given paid book type as left-hand buttons, each opening a
 * PublicMetrialCategoryView. start() picks between this activity and a port variant through
 * PortChooser and passes the sync flag, book type and bind type as extras. onCreate must look up
 * the button container and read those extras before loadCategories, since the reply callback uses
 * all of them; every category view gets the same three values.
 */
package com.quanevan.tyty.inst.ui.books;

import android.content.Intent;
import android.os.Bundle;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.common.CourseService;
import com.quanevan.service.common.ResponseCallback;
import com.quanevan.service.common.ResponseChecker2;
import com.quanevan.service.common.model.eBindType;
import com.quanevan.service.social.model.CategoriesResponse;
import com.quanevan.service.social.model.LSCategory;
import com.quanevan.tyty.common.customView.ButtonsContainer;
import com.quanevan.tyty.common.ui.base.SubviewSplitActivity;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.commonqp.PortChooser;
import com.quanevan.tyty.qpinst.ui.books.PublicMetrialPortActivity;

public class PublicMetrialActivity extends SubviewSplitActivity {

    private boolean selectSync = false;
    private String paidBookType;
    private eBindType bindType;
    private ButtonsContainer categoryView;

    public static void start (BaseActivity activity, boolean selectSync, String showbooktype, eBindType bindType){
        Intent intent = new Intent(activity, PortChooser.choose(PublicMetrialActivity.class, PublicMetrialPortActivity.class));
        intent.putExtra("selectsync", selectSync);
        intent.putExtra("paidbooktype", showbooktype);
        intent.putExtra("bindtype", bindType);
        // With REORDER_TO_FRONT an existing instance is brought forward rather than a new one
        // stacked; its onCreate does not rerun, so init does not read the new extras.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLeftButtonListLayout();
        categoryView = (ButtonsContainer) findView(R.id.scrollview);
        init();
        loadCategories();

    }

    private void init(){
        selectSync = getIntent().getBooleanExtra("selectsync", false);
        paidBookType = getIntent().getStringExtra("paidbooktype");
        // Read from the Serializable extra; null when the caller passed null or no extra.
        bindType = (eBindType) getIntent().getSerializableExtra("bindtype");
    }

    private void loadCategories(){
        CourseService.bookService.getCategories(0,0,paidBookType, new ResponseCallback<CategoriesResponse>() {
            @Override
            public void onFinish(CategoriesResponse data, Exception e) {
                if(!ResponseChecker2.check(data, e, solid.ren.skinlibrary.b.i.c(R.string.message_tst_hqfl))) return;
                // Adds nothing if the subview helper is gone when the reply arrives, or if the
                // category list is null or empty.
                if(subviewHelper == null) return;
                if(data.categories == null || data.categories.size() == 0) return;
                for (int i = 0; i < data.categories.size(); i++) {
                    LSCategory category = data.categories.get(i);
                    addSubview(categoryView.createButton(getBaseActivity()), category.title, new PublicMetrialCategoryView(getBaseActivity(), category.id, selectSync, paidBookType, bindType));
                }

                setSubviewHelperOffset(0);
            }
        });
    }
}
