/*
 * Compound button layout that reads android:background, android:src and android:text from XML. It
 * inflates the layout a subclass names through getInflateLayout into itself, then finds the
 * container, icon and label by fixed ids. The setters apply icons, backgrounds and text to those
 * child views, and do nothing when the inflated layout lacks the matching id. Subclasses differ
 * only in which layout they supply and, optionally, how text is shown.
 */
package com.quanevan.tyty.qpinst.ui.common.customView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanevan.tyty.inst.R;
import com.zhy.autolayout.AutoLinearLayout;

import solid.ren.skinlibrary.b.i;

/**
 * 自定义ImageButton基类
 *
 */

public abstract class BaseImageButton extends AutoLinearLayout
{
    protected ImageView iconView;
    protected TextView textView;

    private View buttonContainer;

    private int backgroundResId;
    private int iconResId;
    private String text;

    public BaseImageButton(Context context)
    {
        this(context, null);

    }

    public BaseImageButton(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public BaseImageButton(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        // Missing attributes fall back to 0 for resource ids and null for text; initViews then
        // treats 0 and empty text as "not set".
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BaseImageButton);
        backgroundResId = ta.getResourceId(R.styleable.BaseImageButton_android_background, 0);
        iconResId = ta.getResourceId(R.styleable.BaseImageButton_android_src, 0);
        text = ta.getString(R.styleable.BaseImageButton_android_text);
        ta.recycle();
        // This runs from the constructor, so getInflateLayout executes before any subclass field
        // initializers; overrides must return a constant and must not read subclass fields.
        initViews();
    }

    private void initViews()
    {
        int layoutResId = getInflateLayout();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // With attachToRoot true, the returned view is this button itself, so the lookups below
        // search the children just inflated.
        View v = inflater.inflate(layoutResId, this, true);
        buttonContainer = v.findViewById(R.id.btn_container);
        iconView = (ImageView) v.findViewById(R.id.btn_icon);
        textView = (TextView) v.findViewById(R.id.btn_text);

        if(!TextUtils.isEmpty(text))
            setButtonText(text);
        if (iconResId != 0)
            setButtonIconResource(iconResId);
        if (backgroundResId != 0)
            setButtonIconBackground(backgroundResId);
    }

    public View getButtonContainer(){
        return buttonContainer;
    }

    public ImageView getIconView(){
        return iconView;
    }

    public TextView getTextView(){
        return textView;
    }

    abstract int getInflateLayout();

    public void setButtonIconResource(int resId){
        if(null != iconView){
            i.a(iconView, resId);
        }

    }

    public void setButtonIconBackground(int resId){
        if(null != iconView){
            iconView.setBackground(i.b(resId));
        }

    }
    public void setButtonIconBackground(Drawable drawable){
        if(null != iconView){
            iconView.setBackground(drawable);
        }

    }

    public void setButtonText(int resourceId)
    {
        if(null != textView){
            String lang = i.c(resourceId);
            textView.setText(lang);
        }
    }

    public void setButtonText(String text){
        if(null != textView){
            textView.setText(text);
        }
    }
}
