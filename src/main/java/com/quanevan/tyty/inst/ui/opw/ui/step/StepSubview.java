/*
 * The base step view, laid out in code as a vertical column: a url title, a picture filling the
 * free height, and a page line that starts hidden. showStep chooses the picture procedure in
 * order: the step's own, then the one given at construction, then none (falling back to the step's
 * video url). It writes the url and the page line, then loads the image from the url. Subclasses
 * reuse host and procedure, and override stopAudio and showStep to add sound.
 */
package com.quanevan.tyty.inst.ui.opw.ui.step;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanevan.common.UI.BaseSubview;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.inst.ui.opw.beans.LessonStep;
import com.quanevan.tyty.inst.ui.opw.beans.PictureProcedure;

/**
 * Shows a step's material: its url line and its picture, loaded from that url. A page tool line
 * under it (the material's page) can be toggled.
 */
public class StepSubview extends BaseSubview implements StepView {

    /**
     * Subclasses reach the teaching screen through this, for example to send audio events.
     */
    protected final StepHost host;
    protected final PictureProcedure procedure;
    private TextView titleView;
    private ImageView imageView;
    private TextView pageToolView;

    public StepSubview(BaseActivity activity, PictureProcedure procedure, StepHost host) {
        super(activity);
        this.procedure = procedure;
        this.host = host;
    }

    @Override
    protected View createView(LayoutInflater inflater) {
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(getActivity());
        imageView = new ImageView(getActivity());
        pageToolView = new TextView(getActivity());
        pageToolView.setVisibility(View.GONE);
        layout.addView(titleView);
        // Height 0 with weight 1 lets the picture take all height left by the title and page line.
        layout.addView(imageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        layout.addView(pageToolView);
        return layout;
    }

    /** Shows the step, on the material's current page. */
    public void showStep(LessonStep step) {
        // The result is unused; the call comes before titleView and the other fields are touched,
        // the same order togglePageTool keeps.
        getContentView();
        PictureProcedure p = step.getPictureProcedure() != null ? step.getPictureProcedure() : procedure;
        String url = p != null ? p.url : step.getVideoUrl();
        titleView.setText(url);
        // Shows pageIndex + 1 over pages, with at least 1 page: pageIndex 2 of 5 shows "3/5", and
        // pageIndex 0 with pages 0 shows "1/1". Without a procedure the line is empty.
        pageToolView.setText(p != null ? (p.getPageIndex() + 1) + "/" + Math.max(p.pages, 1) : "");
        // With no url the title is cleared and the picture already in imageView stays.
        if (url != null) {
            AppConfig.ImageLoader.loadImage(url, imageView);
        }
    }

    public CharSequence getTitleText() {
        // Null until the view has been built by showStep or togglePageTool.
        return titleView == null ? null : titleView.getText();
    }

    @Override
    public void togglePageTool() {
        getContentView();
        // Flips between VISIBLE and GONE; since it starts GONE, the first call shows the line.
        pageToolView.setVisibility(pageToolView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /** Stops the step's audio; steps without audio have nothing to stop. */
    public void stopAudio() {
    }
}
