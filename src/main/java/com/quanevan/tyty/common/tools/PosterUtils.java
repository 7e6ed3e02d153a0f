/*
 * A single shared instance reads the current institution from AppConfig.AppSession, loads its logo
 * into the image view through the app image loader and puts its title into the text view.
 */
package com.quanevan.tyty.common.tools;

import android.widget.ImageView;
import android.widget.TextView;

import com.quanevan.tyty.common.app.AppConfig;

/**
 * Fills the parts of a share poster that show who shares it: the institution's logo and name.
 */
public class PosterUtils {

    private static final PosterUtils instance = new PosterUtils();

    public static PosterUtils getInstance() {
        return instance;
    }

    public void showInstInfo(ImageView logoView, TextView nameView) {
        // AppSession.institution must be set before this is called, because both of its fields are
        // read directly.
        AppConfig.ImageLoader.loadImage(AppConfig.AppSession.institution.logoUrl, logoView);
        nameView.setText(AppConfig.AppSession.institution.title);
    }
}
