/*
 * Drives a view's height from a ValueAnimator. On each frame the animated value is written into
 * the shared layout params and reapplied, so the view lays out at that height. The animator must
 * produce Integer values, as one built with ofInt does, or the cast fails.
 */
package com.talvetor.guahao.util;

import android.view.View;
import android.view.ViewGroup;

import com.nineoldandroids.animation.ValueAnimator;

class HeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final ViewGroup.LayoutParams params;
    private final View view;

    HeightUpdateListener(ViewGroup.LayoutParams params, View view) {
        super();
        this.params = params;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        params.height = (Integer)animation.getAnimatedValue();
        view.setLayoutParams(params);

    }
}
