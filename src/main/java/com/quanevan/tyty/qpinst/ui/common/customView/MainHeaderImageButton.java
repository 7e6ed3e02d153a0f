/*
 * Header variant of the image button that inflates image_button_main_header_layout and hides its
 * label when the text resource id is 0.
 */
package com.quanevan.tyty.qpinst.ui.common.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.quanevan.tyty.inst.R;

import solid.ren.skinlibrary.b.i;

/**
 * 自定义首页面顶部按钮
 *
 */

public class MainHeaderImageButton extends BaseImageButton
{
    public MainHeaderImageButton(Context context)
    {
        super(context);
    }

    public MainHeaderImageButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public MainHeaderImageButton(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    @Override
    int getInflateLayout()
    {
        return R.layout.image_button_main_header_layout;
    }

    /**
     * Only this int overload hides the label; text from the XML android:text attribute goes
     * through the String overload and leaves visibility unchanged.
     */
    @Override
    public void setButtonText(int resourceId)
    {
        if(null != textView){
            String lang = i.c(resourceId);
            textView.setText(lang);

            //避免某些按钮不需要显示文字，做留白处理
            textView.setVisibility(resourceId != 0 ? View.VISIBLE : View.GONE);
        }
    }
}
