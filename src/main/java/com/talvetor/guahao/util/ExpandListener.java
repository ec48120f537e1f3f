/*
 * Brackets an expand animation. At the start the view is made VISIBLE so that its growing height
 * is drawn. At the end the alpha and X translation are reset, the layout height is pinned to the
 * measured target and the visibility is set to VISIBLE again.
 */
package com.talvetor.guahao.util;

import android.view.View;
import android.view.ViewGroup;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.view.ViewHelper;

class ExpandListener extends AnimatorListenerAdapter {
    private final View view;
    private final ViewGroup.LayoutParams params;
    private final int height;
    ExpandListener(View view, ViewGroup.LayoutParams params, int height) {
        this.view = view;
        this.params = params;
        this.height = height;
    }
    @Override
    public void onAnimationEnd(Animator animation) {
        ViewHelper.setAlpha(view, 1f);
        ViewHelper.setTranslationX(view, 0);
        params.height = height;
        view.setLayoutParams(params);
        ViewAnimUtil.setHidden(view, false);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        ViewAnimUtil.setHidden(view, false);
    }
}
