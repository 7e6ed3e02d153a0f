/*
 * A rounded white card that shows an image, a description, two badge text views and a tag image,
 * inflated from item_main_big_menu into this relative layout. The constructor builds the
 * background, inflates the layout and looks up each child once, so every getter returns those same
 * views. Clicks and clickability are passed on to the image and the description instead of being
 * handled by the card itself.
 */
package com.quanevan.tyty.inst.activity.main;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.customView.ColorFiltImageView;
import com.quanevan.tyty.common.customView.drawable.RoundRectDrawableFactory;
import com.quanevan.tyty.inst.R;
import com.zhy.autolayout.AutoConstraintLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class MainBigItem extends AutoRelativeLayout implements MainMenuItemView {

    private ImageView imageView;
    private TextView descTv;
    private TextView rdt;
    private TextView rdtOnly;
    private ColorFiltImageView changeMiddleCardBtn;
    private AutoConstraintLayout container;
    private ImageView enjoyTag;

    public MainBigItem(Context context) {
        this(context, null);
    }

    public MainBigItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainBigItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Turning off clipping lets child views draw beyond the bounds of this layout.
        setClipChildren(false);
        Drawable drawable = RoundRectDrawableFactory.create(R.color.ls_color_white, 20, 20, 20, 20);
        inflate(context, R.layout.item_main_big_menu, this);
        container = findViewById(R.id.main_big_container);
        // The rounded drawable is made before inflation but can only be applied once the container
        // has been found.
        container.setBackground(drawable);
        imageView = findViewById(R.id.main_big_item_imgv);
        enjoyTag = findViewById(R.id.tv_enjoy_tag);
        descTv = findViewById(R.id.main_big_item_desc);
        rdt = findViewById(R.id.main_big_item_rdt);
        rdtOnly = findViewById(R.id.main_big_item_rdt_only);
    }

    public void setMarginLeft() {
        // The cast assumes the container's parent gives it constraint-layout params. The margin is
        // 30 in compact layout and 60 otherwise.
        AutoConstraintLayout.LayoutParams params = (AutoConstraintLayout.LayoutParams) container.getLayoutParams();
        if (AppConfig.isCompactLayout()) {
            params.leftMargin = 30;
        } else {
            params.leftMargin = 60;
        }
        container.setLayoutParams(params);
    }

    public ColorFiltImageView getChangeMiddleCardBtn() {
        // The view is looked up on each call and stored in the field, so the field stays null
        // until this method first runs.
        changeMiddleCardBtn = findViewById(R.id.change_middle_card_btn);
        return changeMiddleCardBtn;
    }

    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(clickable);
        imageView.setClickable(clickable);
        descTv.setClickable(clickable);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // Only the image and the description get the listener, because super is not called. A tap
        // on the badges or on empty card space fires nothing.
        imageView.setOnClickListener(l);
        descTv.setOnClickListener(l);
    }

    @Override
    public ImageView getImgv() {
        return imageView;
    }

    public TextView getDescTv() {
        return descTv;
    }

    @Override
    public TextView getRdt() {
        return rdt;
    }

    @Override
    public TextView getRdtOnly() {
        return rdtOnly;
    }

    public ImageView getEnjoyTag() {
        return enjoyTag;
    }

    public void setEnjoyTagVisible(int visible) {
        // Takes a View visibility constant such as View.GONE, and does nothing if the layout has
        // no tag view.
        if (enjoyTag != null) enjoyTag.setVisibility(visible);
    }

    public void setCardShadow(int shadow) {

    }
}
