package com.quanevan.tyty.inst.customView;

import android.content.Context;
import android.util.AttributeSet;

import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.customView.CircleImageView;

/**
 * Round avatar: the user's photo over a background, or the stand-in the image loader makes from
 * the name when there is no photo.
 */
public class DisguiseImageView extends CircleImageView {

    public DisguiseImageView(Context context) {
        this(context, null);
    }

    public DisguiseImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DisguiseImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * backgroundRes is a drawable drawn behind the avatar (0 for none).
     */
    public void setSourceUrl(String url, String name, int backgroundRes) {
        setBackgroundResource(backgroundRes);
        AppConfig.ImageLoader.loadAvatar(url, this, name);
    }
}
