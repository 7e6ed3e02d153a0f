/*
 * Builds a scrolling detail screen in code from a serializable parameter carried in the launching
 * intent: a larger title line, the text, then one image view per picture URL in order. start
 * passes this class and DynamicDetailPortActivity to PortChooser.choose and launches whichever
 * class it returns, for a result. The parameter travels under EXTRA_PARAMETER, and onCreate reads
 * it back under the same key.
 */
package com.quanevan.tyty.inst.ui.group;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.quanevan.common.UI.activity.ActivityResults;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.community.model.Moment;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.commonqp.PortChooser;
import com.quanevan.tyty.qpinst.ui.group.DynamicDetailPortActivity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Detail of one notice or moment: its title, text and pictures.
 */
public class DynamicDetailActivity extends BaseActivity {
    public static final String EXTRA_PARAMETER = "kDynamicDetailParamter";

    /**
     * Serializable so it can travel as an intent extra; the Moment and the picture list it holds
     * must be serializable too, or the intent cannot be parceled.
     */
    public static class DynamicDetailParamter implements Serializable {
        public final String title;
        public final String content;
        public final long id;
        public final ArrayList<String> pictureUrls;
        public final Moment moment;

        public DynamicDetailParamter(String title, String content, long id, ArrayList<String> pictureUrls, Moment moment) {
            this.title = title;
            this.content = content;
            this.id = id;
            this.pictureUrls = pictureUrls;
            this.moment = moment;
        }
    }

    public static void start(ActivityResults launcher, DynamicDetailParamter paramter, ActivityResults.ResultCallback callback) {
        // The launcher must be a BaseActivity to build the intent; any other ActivityResults makes
        // this cast throw ClassCastException.
        BaseActivity activity = (BaseActivity) launcher;
        Intent intent = new Intent(activity, PortChooser.choose(DynamicDetailActivity.class, DynamicDetailPortActivity.class));
        intent.putExtra(EXTRA_PARAMETER, paramter);
        launcher.startActivityForResult(intent, callback);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DynamicDetailParamter paramter = (DynamicDetailParamter) getIntent().getSerializableExtra(EXTRA_PARAMETER);

        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        // Converts 16 dp to pixels; at a density of 2.0 this gives 32 px of padding on every side.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        column.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(this);
        title.setTextSize(18);
        TextView content = new TextView(this);
        column.addView(title);
        column.addView(content);
        // A missing parameter still shows an empty title and text instead of failing.
        if (paramter != null) {
            // A moment's own title, when not null, wins over the parameter's title.
            title.setText(paramter.moment != null && paramter.moment.title != null ? paramter.moment.title : paramter.title);
            content.setText(paramter.content);
            if (paramter.pictureUrls != null) {
                for (String url : paramter.pictureUrls) {
                    ImageView image = new ImageView(this);
                    // Keeps the picture's aspect ratio when the view sizes itself to the image.
                    image.setAdjustViewBounds(true);
                    column.addView(image);
                    // Each view is added to the column before its loading starts, so the column
                    // order follows the URL order.
                    AppConfig.ImageLoader.loadUrl(url, image);
                }
            }
        }
        // The column is wrapped in a ScrollView so long text and many pictures can be scrolled.
        ScrollView scroll = new ScrollView(this);
        scroll.addView(column);
        setContentView(scroll);
    }
}
