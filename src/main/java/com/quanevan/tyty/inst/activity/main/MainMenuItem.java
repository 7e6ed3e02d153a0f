/*
 * A vertical menu tile with an image in a square root view, a description below it and two badge
 * text views, inflated from item_main_menu. The main_menu_item_type attribute is read before
 * inflation and chooses a size preset in the constructor. A value of -2 gives a smaller tile with
 * a narrower description in a smaller font, and -3 hides the description. Any other value keeps
 * the layout's own sizes.
 */
package com.quanevan.tyty.inst.activity.main;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quanevan.tyty.common.customView.ColorFiltImageView;
import com.quanevan.tyty.common.ui.BookItemViewUtil;
import com.quanevan.tyty.inst.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.c.b_2;

public class MainMenuItem extends AutoLinearLayout implements MainMenuItemView {

    private ColorFiltImageView imgv;
    private TextView descTv;
    private TextView rdt;
    private TextView rdtOnly;
    private AutoRelativeLayout imgRootView;
    private ImageView enjoyTag;

    private int itemType = -1;

    public MainMenuItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        // The three-argument constructor has already read the attributes, so this second read sets
        // itemType to the same value after the layout is built.
        readStyleAttrs(context, attrs);
    }

    public MainMenuItem(Context context) {
        this(context, null);
    }

    public MainMenuItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This must run before the itemType checks below, since itemType stays -1 until it runs.
        readStyleAttrs(context, attrs);

        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        inflate(context, R.layout.item_main_menu, this);
        imgRootView = findViewById(R.id.imgRootView);
        imgv = findViewById(R.id.main_menu_item_imgv);
        enjoyTag = findViewById(R.id.tv_enjoy_tag);
        descTv = findViewById(R.id.main_menu_item_desc);
        rdt = findViewById(R.id.main_menu_item_rdt);
        rdtOnly = findViewById(R.id.main_menu_item_rdt_only);
        if (itemType == -2) {
            // 界面小一些
            setSizes(75, 75, 30, 15);
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(b_2.a(120), b_2.d(40));
            descTv.setLayoutParams(param);
            descTv.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    BookItemViewUtil.getDimension(getContext(),
                            com.quanevan.tyty.common.R.dimen.text_button_name_mini_font));
        } else if (itemType == -3) {
            setSizes(70, 56, 30, 15);
            descTv.setVisibility(GONE);
        }
    }

    /**
     * Each argument becomes a square size, with the width passed through b_2.a and the height
     * through b_2.d. The root and the image get new params. The two badges keep their existing
     * params and change only in size, so their positioning rules from the layout are kept.
     */
    public void setSizes(int rootLength, int imgLength, int rdtLength, int rdtOnlyLength) {
        imgRootView.setLayoutParams(new LinearLayout.LayoutParams(b_2.a(rootLength), b_2.d(rootLength)));
        imgv.setLayoutParams(new RelativeLayout.LayoutParams(b_2.a(imgLength), b_2.d(imgLength)));
        RelativeLayout.LayoutParams rdtParam = (RelativeLayout.LayoutParams) rdt.getLayoutParams();
        rdtParam.height = b_2.d(rdtLength);
        rdtParam.width = b_2.a(rdtLength);
        rdt.setLayoutParams(rdtParam);

        RelativeLayout.LayoutParams rdtOnlyParam = (RelativeLayout.LayoutParams) rdtOnly.getLayoutParams();
        rdtOnlyParam.height = b_2.d(rdtOnlyLength);
        rdtOnlyParam.width = b_2.a(rdtOnlyLength);
        rdtOnly.setLayoutParams(rdtOnlyParam);
    }

    private void readStyleAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MainMenuItem);

        // The value is -1 when the attribute is missing or attrs is null, and -1 selects no
        // preset.
        itemType = typedArray.getInteger(R.styleable.MainMenuItem_main_menu_item_type, -1);

        typedArray.recycle();
    }

    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(clickable);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // Unlike the big card, the whole tile gets the listener, so a tap anywhere on it is a
        // click.
        super.setOnClickListener(l);
    }

    @Override
    public ColorFiltImageView getImgv() {
        return imgv;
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
        if (enjoyTag != null) enjoyTag.setVisibility(visible);
    }
}
