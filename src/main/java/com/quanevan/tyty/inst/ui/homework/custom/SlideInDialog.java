/*
 * A dialog base class that slides a content view up from half the screen height while fading a
 * background view in, and reverses both quickly before dismissing. Subclasses pass their own views
 * to animateIn and animateOut. A shared animating flag drops a call made while either animation
 * runs. screenHeight is read in onCreate, so both animations must start after it.
 */
package com.quanevan.tyty.inst.ui.homework.custom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.common.customView.BaseDialog;
import com.quanevan.tyty.common.ui.BookItemViewUtil;

public class SlideInDialog extends BaseDialog {

    private AnimatorSet animatorSet;
    private boolean animating;
    private int screenHeight;

    public SlideInDialog(BaseActivity ownerActivity, int theme) {
        super(ownerActivity, theme);
        // Storing the owner here lets onCreate read the screen size through getOwnerActivity.
        setOwnerActivity(ownerActivity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestNoTitle(true);
        super.onCreate(savedInstanceState);
        // Element 1 of the screen size is used as the height; half of it is the slide distance,
        // and it stays 0 until onCreate runs.
        screenHeight = BookItemViewUtil.getScreenSize(getOwnerActivity())[1];
        BookItemViewUtil.applyDialogStyle(this);
    }

    protected void animateIn(final View contentView, View bgView) {
        // The flag is set in onAnimationStart, not here, so two calls made before the first
        // animation starts can both pass this guard.
        if (animating)
            return;

        // With integer halving, a height of 1920 starts the view 960 px down;
        // OvershootInterpolator carries it briefly past 0 before it settles.
        ObjectAnimator translateAction = ObjectAnimator.ofFloat(contentView, "translationY", screenHeight / 2, 0);
        translateAction.setInterpolator(new OvershootInterpolator());
        translateAction.setDuration(400);
        ObjectAnimator alphaAction = ObjectAnimator.ofFloat(bgView, "alpha", 0, 1);
        alphaAction.setDuration(400);
        alphaAction.setInterpolator(new LinearInterpolator());

        animatorSet = new AnimatorSet();
        animatorSet.play(translateAction).with(alphaAction);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                animating = true;
                // The content becomes visible only as the animation starts, so a caller can keep
                // it hidden until then.
                contentView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animating = false;
                onAnimateInEnd();
            }
        });

        animatorSet.start();

    }

    /**
     * Empty hook that subclasses override to act once the entry animation is done.
     */
    protected void onAnimateInEnd() {
    }

    protected void animateOut(final View contentView, View bgView) {
        if (animating)
            return;

        ObjectAnimator translateAction = ObjectAnimator.ofFloat(contentView, "translationY", 0, screenHeight / 2);
        // The exit takes 133 ms against 400 ms for the entry, and is linear with no overshoot.
        translateAction.setDuration(133);
        translateAction.setInterpolator(new LinearInterpolator());
        ObjectAnimator alphaAction = ObjectAnimator.ofFloat(bgView, "alpha", 1.0f, 0.0f);
        alphaAction.setDuration(133);
        alphaAction.setInterpolator(new LinearInterpolator());

        animatorSet = new AnimatorSet();
        animatorSet.play(translateAction).with(alphaAction);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animating = false;
                // Calling the superclass dismiss directly skips any dismiss override in
                // subclasses, so an override that calls animateOut does not call itself again.
                SlideInDialog.super.dismiss();
            }
        });
        animatorSet.start();
    }

}
