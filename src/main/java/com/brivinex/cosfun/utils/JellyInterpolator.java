/*
 * Maps animation progress to a decaying sine wave that overshoots and wobbles around 1 before
 * settling.
 */
package com.brivinex.cosfun.utils;

import android.view.animation.LinearInterpolator;

public class JellyInterpolator extends LinearInterpolator {
    private float factor;

    public JellyInterpolator() {
        factor = 0.15f;
    }

    @Override
    public float getInterpolation(float t) {
        // At t = 0 the sine argument is -π/2, giving 1 × -1 + 1 = 0; by t = 1 the 2^-10 damping
        // leaves about 1, with factor 0.15 setting the wobble period.
        return (float) (Math.pow(2, -10 * t) * Math.sin((t - factor / 4) * (2 * Math.PI) / factor) + 1);
    }
}
