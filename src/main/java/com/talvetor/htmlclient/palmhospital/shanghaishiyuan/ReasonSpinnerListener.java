/*
 * Updates the reason input when the register reason spinner changes. The hint comes from the
 * register_reason_input_hint array at the same position, and the input container is hidden for the
 * first choice.
 */
package com.talvetor.htmlclient.palmhospital.shanghaishiyuan;

import android.view.View;
import android.widget.AdapterView;

import com.talvetor.guahao.util.ViewAnimUtil;

class ReasonSpinnerListener implements AdapterView.OnItemSelectedListener {
    final RegisterInfoActivity activity;

    ReasonSpinnerListener(RegisterInfoActivity activity) {
        this.activity = activity;
    }

    public void onItemSelected(AdapterView<?> parent, View view, int position,
            long id) {
        // The hint array must have at least as many entries as the spinner, or a later position
        // throws ArrayIndexOutOfBoundsException.
        activity.reasonContent.setHint(activity.getResources()
                .getStringArray(R.array.register_reason_input_hint)[position]);
        if (position == 0) {
            ViewAnimUtil.fadeOut(activity.reasonContainer);
        } else {
            ViewAnimUtil.fadeIn(activity.reasonContainer);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
