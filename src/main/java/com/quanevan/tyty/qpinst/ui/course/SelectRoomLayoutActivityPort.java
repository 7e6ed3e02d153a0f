/*
 * Lets the user pick a classroom layout, or a classroom color mode when the intent carries no
 * layout type. It uses a RoomLayoutView built from both intent extras and attached to
 * clientLayout. The layout type also decides the title: layout mode gets a title with a help icon,
 * color mode a plain title text. Both the back key and the left button pass back navigation to the
 * RoomLayoutView.
 */
package com.quanevan.tyty.qpinst.ui.course;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.quanevan.service.social.model.course.eClassColorType;
import com.quanevan.service.social.model.course.eClassLayoutType;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.commonqp.ui.base.SplitActivityBasePort;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.course.RoomLayoutView;
import com.quanevan.tyty.inst.ui.course.ShowHelpPicActivity;

import solid.ren.skinlibrary.b.i;

//选择教室样式
public class SelectRoomLayoutActivityPort extends SplitActivityBasePort {

    RoomLayoutView roomLayout;    //布局
    public static String classLayoutTypeKey = "classLayoutType";
    private eClassLayoutType layoutType;
    public static String colorTypeKey = "colorType";
    private eClassColorType colorType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both extras are read before super.onCreate, so the overrides below that test layoutType
        // see the intent's value if they run during it.
        layoutType = (eClassLayoutType) getIntent().getSerializableExtra(classLayoutTypeKey);
        colorType = (eClassColorType) getIntent().getSerializableExtra(colorTypeKey);

        super.onCreate(savedInstanceState);

        if (layoutType == null) {
            setTitleText(i.c(R.string.description_select_classcolor_mode));
        }

        createRoomLayout();
    }

    @Override
    protected void setLeftTabListLayout() {
        if (layoutType != null) {
            setTitleWithIcon(i.c(R.string.description_select_classlayout_mode), R.drawable.ls_icon_userhelp_portrait, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showHelp(v);
                }
            });
        } else {
            super.setLeftTabListLayout();
        }
    }

    private void showHelp(View v) {
        AppConfig.navigationHelper.prepare();
        ShowHelpPicActivity.show(getActivity(), 3);
    }

    @Override
    public void setLeftButtonListLayout() {
        // The null check covers calls made before createRoomLayout runs or after onDestroy clears
        // the field.
        if (roomLayout != null) {
            roomLayout.handleBack();
        }
    }

    private void createRoomLayout() {
        roomLayout = new RoomLayoutView(hostActivity, layoutType, colorType);
        roomLayout.attachTo(clientLayout);
    }


    @Override
    protected void onDestroy() {
        roomLayout = null;
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and handed to roomLayout. Returning true keeps the default back
        // handling from running.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            roomLayout.handleBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
