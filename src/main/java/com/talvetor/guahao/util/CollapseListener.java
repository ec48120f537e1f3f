/*
 * Finishes a collapse animation. When it ends, the view's alpha and X translation are reset, its
 * layout height is put back to the height captured before collapsing, and the view is set to GONE.
 */
package com.talvetor.guahao.util;

import android.view.View;
import android.view.ViewGroup;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.view.ViewHelper;

class CollapseListener extends AnimatorListenerAdapter {
    private final View view;
    private final ViewGroup.LayoutParams params;
    private final int height;
    CollapseListener(View view, ViewGroup.LayoutParams params, int height) {
        this.view = view;
        this.params = params;
        this.height = height;
    }
    @Override
    public void onAnimationEnd(Animator animation) {
        ViewHelper.setAlpha(view, 1f);
        ViewHelper.setTranslationX(view, 0);
        // Because the view is hidden at its old height, showing it again without an animation
        // brings back its full size.
        params.height = height;
        view.setLayoutParams(params);
        ViewAnimUtil.setHidden(view, true);
    }
}
