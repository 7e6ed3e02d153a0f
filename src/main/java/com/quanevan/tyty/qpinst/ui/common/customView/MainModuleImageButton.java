/*
 * Module variant of the image button that differs from the base only by inflating
 * image_button_base_layout; all attribute handling and setters are inherited unchanged.
 */
package com.quanevan.tyty.qpinst.ui.common.customView;

import android.content.Context;
import android.util.AttributeSet;

import com.quanevan.tyty.inst.R;

/**
 * 自定义模块按钮
 *
 */

public class MainModuleImageButton extends BaseImageButton
{
    public MainModuleImageButton(Context context)
    {
        super(context);
    }

    public MainModuleImageButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public MainModuleImageButton(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }


    @Override
    int getInflateLayout()
    {
        return R.layout.image_button_base_layout;
    }
}
