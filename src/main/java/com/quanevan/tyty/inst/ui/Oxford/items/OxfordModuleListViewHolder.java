/*
 * Binds one module card in a list: it sets the module name, builds an icon URL from the formatted
 * name and loads it, and chooses the connector line and the vertical alignment from the index's
 * parity. Even-index cards align to the top and may show a right line. Odd-index cards align to
 * the bottom and may show a top line. The last card shows neither line.
 */
package com.quanevan.tyty.inst.ui.Oxford.items;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.ui.NameFormatUtils;
import com.quanevan.tyty.common.ui.base.ViewHolderBase;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.opw.beans.CourseLessonInfo;
import com.zhy.autolayout.AutoLinearLayout;

public class OxfordModuleListViewHolder extends ViewHolderBase {

    /**
     * The %s slot takes a formatted module name. These are public non-final statics, so any code
     * can replace the templates for every holder.
     */
    public static String videoUrlFormat = "https://res.media.example/tytydown/appRes/opw/%s/video.mp4";
    public static String iconUrlFormat = "https://res.media.example/tytydown/appRes/opw/%s/icon.png";

    public AutoLinearLayout container = findView(R.id.oxford_module_container);
    public ImageView cardBg = findView(R.id.oxford_module_card_bg);
    public ImageView topLine = findView(R.id.oxford_module_top_line);
    public ImageView iconView = findView(R.id.oxford_module_iocn);
    public TextView nameView = findView(R.id.oxford_module_name);
    public ImageView rightLine = findView(R.id.oxford_module_right_line);
    public ImageView overTag = findView(R.id.oxford_module_over_tag);

    public OxfordModuleListViewHolder(ViewGroup parent, int position) {
        super(R.layout.cell_oxford_module_list, parent, position);
    }

    public void bind(int index, CourseLessonInfo.OxfordModuleItem module, boolean isLast) {

        nameView.setText(module.getName());

        String formatedItemName = NameFormatUtils.formatName(module.getName());
        // A formatted name x gives a URL ending in /opw/x/icon.png. The raw name is still what the
        // name view displays.
        String iconUrl = String.format(iconUrlFormat, formatedItemName);
        AppConfig.ImageLoader.loadImage(iconUrl, iconView);

        // In a two-item list, index 0 is even and not last, so it gets TOP gravity and a visible
        // right line. Index 1 is odd and last, so it gets BOTTOM gravity and both lines GONE.
        boolean evenIndex = index % 2 == 0;
        if (evenIndex) {
            topLine.setVisibility(View.GONE);
            rightLine.setVisibility(isLast ? View.GONE : View.VISIBLE);
            container.setGravity(Gravity.TOP);
        } else {
            topLine.setVisibility(isLast ? View.GONE : View.VISIBLE);
            rightLine.setVisibility(View.GONE);
            container.setGravity(Gravity.BOTTOM);
        }

    }
}
