/*
 * Builds the screen in code: a vertical layout with the title and a continue button, set as the
 * activity's content and replacing any view set before.
 */
package com.quanevan.tyty.common.activity;

import android.app.Activity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanevan.tyty.inst.R;

/**
 * The content of the screens shown after a task (reward, score, crown): a title and a "continue"
 * button that runs the given action, then closes the screen with RESULT_OK.
 */
public final class ResultScreen {
    /**
     * Private, so the class is used only through the static show.
     */
    private ResultScreen() {
    }

    public static void show(Activity activity, int titleRes, Runnable onContinue) {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(activity);
        title.setText(titleRes);
        root.addView(title);
        Button next = new Button(activity);
        next.setText(R.string.main_continue);
        next.setOnClickListener(v -> {
            // onContinue may be null; the screen still closes.
            if (onContinue != null) {
                onContinue.run();
            }
            // The result is set before finish, so the caller's onActivityResult sees RESULT_OK.
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        });
        root.addView(next);
        activity.setContentView(root);
    }
}
