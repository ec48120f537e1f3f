/*
 * Shows and hides views, either at once through setHidden or with a 200 ms animation that runs a
 * height change and an alpha fade together. fadeOut and fadeIn build their height animator with
 * createCollapseAnimator or createExpandAnimator. These attach CollapseListener or ExpandListener
 * and a height update listener that share the view's LayoutParams object. The end listeners reset
 * alpha and translation and set the final visibility.
 */
package com.talvetor.guahao.util;

import android.view.View;
import android.view.ViewGroup;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;

public class ViewAnimUtil {

    /**
     * Null views are ignored, and the visibility is set only when it would change. Hidden means
     * GONE, so the view also gives up its layout space.
     */
    public static void setHidden(View view, boolean hidden) {

        if (null != view) {
            int status = view.getVisibility();
            if (hidden && status != View.GONE) {
                view.setVisibility(View.GONE);
            } else if (!hidden && status != View.VISIBLE) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    /* 淡出 */
    public static void fadeOut(View view) {
        // Only a VISIBLE view is animated; INVISIBLE or GONE views are left as they are.
        if (view.getVisibility() == View.VISIBLE) {
            AnimatorSet collapseAnimatorSet = new AnimatorSet();
            Animator heightAnimator = createCollapseAnimator(view);
            ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.0f);

            collapseAnimatorSet.playTogether(heightAnimator, alphaAnimator);
            // The set's duration is applied to both child animators.
            collapseAnimatorSet.setDuration(200);
            collapseAnimatorSet.start();
        }
    }

    /* 淡入动画 */
    public static void fadeIn(View view) {
        // Runs for INVISIBLE as well as GONE views; a view that is already VISIBLE is left alone.
        if (view.getVisibility() != View.VISIBLE) {
            AnimatorSet expandAnimatorSet = new AnimatorSet();
            Animator expandAnimator = createExpandAnimator(view);
            ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f);

            expandAnimatorSet.playTogether(expandAnimator, alphaAnimator);
            expandAnimatorSet.setDuration(200);
            expandAnimatorSet.start();
        }
    }

    public static Animator createCollapseAnimator(final View view) {
        final ViewGroup.LayoutParams params = view.getLayoutParams();
        // The current height is both the start value and the height CollapseListener restores
        // after hiding. For example, a height of 120 px animates down to 0 and is set back to 120
        // once the view is GONE.
        final int height = view.getHeight();

        ValueAnimator collapseAnimator =
                ValueAnimator
                        .ofInt(
                                height, 0);
        if (view.getVisibility() == View.VISIBLE) {
            collapseAnimator.setDuration(200);
        } else {
            collapseAnimator.setDuration(1);
        }
        collapseAnimator.addListener(new CollapseListener(view, params, height));

        collapseAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                params.height = (Integer)animation.getAnimatedValue();
                view.setLayoutParams(params);

            }

        });

        return collapseAnimator;
    }

    public static Animator createExpandAnimator(View view) {
        final ViewGroup.LayoutParams params = view.getLayoutParams();

        // Measure the view to get the height it expands to.
        view.measure(10000, 10000);
        // The measured height is the end value, and the animation starts from a height of 0.
        final int height = view.getMeasuredHeight();

        ValueAnimator expandAnimator =
                ValueAnimator
                        .ofInt(0,
                                height);
        if (view.getVisibility() != View.VISIBLE) {
            expandAnimator.setDuration(200);
        } else {
            expandAnimator.setDuration(1);
        }

        expandAnimator.addListener(new ExpandListener(view, params, height));
        expandAnimator.addUpdateListener(new HeightUpdateListener(params, view));

        return expandAnimator;
    }

}
