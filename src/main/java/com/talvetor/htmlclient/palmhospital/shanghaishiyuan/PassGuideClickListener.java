package com.talvetor.htmlclient.palmhospital.shanghaishiyuan;

import android.view.View;

/**
 * The pass button on the last guide page closes the guide.
 */
class PassGuideClickListener implements View.OnClickListener {
    private final GuideActivity activity;

    PassGuideClickListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
