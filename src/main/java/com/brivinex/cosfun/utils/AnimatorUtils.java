/*
 * Plays the double-tap heart animation through one lazily created shared instance, which keeps a
 * Random for the heart's tilt. doublePraseAnimtor adds an ImageView to parent, runs a short pop
 * phase and then a fly-away phase in sequence, and removes the view when the sequence ends.
 */
package com.brivinex.cosfun.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;

import com.brivinex.cosfun.R;

import java.util.Random;

/**
 * View animations shared by the video lists.
 */
public class AnimatorUtils {
    private static AnimatorUtils instance;
    private final Random random = new Random();

    private AnimatorUtils() {
    }

    /**
     * synchronized stops two threads from each creating an instance on the first call.
     */
    public static synchronized AnimatorUtils getIntecnce() {
        if (instance == null) {
            instance = new AnimatorUtils();
        }
        return instance;
    }

    /**
     * Double-tap like: a heart pops up centred on (x, y) in parent, tilted a little at random,
     * then rises, grows and fades out, and is removed from parent at the end.
     */
    public void doublePraseAnimtor(final ViewGroup parent, int x, int y) {
        final ImageView heart = new ImageView(parent.getContext());
        heart.setImageResource(R.drawable.great_pink_icon);
        heart.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // 90dp in pixels, rounded; at a density of 3.0 this is 270.
        int size = DesityUtils.Dp2px(parent.getContext(), 90);
        parent.addView(heart, new ViewGroup.LayoutParams(size, size));
        // Shifting by half the size puts (x, y) at the heart's centre; with x = 500 and size 270
        // the left edge is at 365.
        heart.setX(x - size / 2f);
        heart.setY(y - size / 2f);
        // nextInt(51) gives 0 to 50, so the tilt ranges from -25 to 25 degrees.
        heart.setRotation(random.nextInt(51) - 25);

        AnimatorSet pop = new AnimatorSet();
        pop.playTogether(
                ObjectAnimator.ofFloat(heart, View.SCALE_X, 1.6f, 1f),
                ObjectAnimator.ofFloat(heart, View.SCALE_Y, 1.6f, 1f),
                ObjectAnimator.ofFloat(heart, View.ALPHA, 0f, 1f));
        // The heart shrinks from 1.6 times its size to full size while fading in, and the
        // overshoot interpolator lets the scale bounce slightly past 1.
        pop.setDuration(200);
        pop.setInterpolator(new OvershootInterpolator());

        AnimatorSet fly = new AnimatorSet();
        // The start value is the translation that setY just set, so the heart rises one heart
        // height (270 px in the example) while growing to 1.8 times and fading out.
        fly.playTogether(
                ObjectAnimator.ofFloat(heart, View.TRANSLATION_Y, heart.getTranslationY(), heart.getTranslationY() - size),
                ObjectAnimator.ofFloat(heart, View.SCALE_X, 1f, 1.8f),
                ObjectAnimator.ofFloat(heart, View.SCALE_Y, 1f, 1.8f),
                ObjectAnimator.ofFloat(heart, View.ALPHA, 1f, 0f));
        fly.setDuration(500);
        // Inside the sequence, the heart rests 250 ms after the pop, so the whole effect lasts 200
        // + 250 + 500 = 950 ms.
        fly.setStartDelay(250);
        fly.setInterpolator(new AccelerateInterpolator());

        AnimatorSet all = new AnimatorSet();
        all.playSequentially(pop, fly);
        all.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Removing the view at the end keeps repeated double taps from piling up hearts in
                // parent.
                parent.removeView(heart);
            }
        });
        all.start();
    }
}
