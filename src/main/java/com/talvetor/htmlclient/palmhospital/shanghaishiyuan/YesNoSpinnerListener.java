/*
 * Records the yes or no choice of a spinner on the activity's pending order submission.
 */
package com.talvetor.htmlclient.palmhospital.shanghaishiyuan;

import android.view.View;
import android.widget.AdapterView;

class YesNoSpinnerListener implements AdapterView.OnItemSelectedListener {
    final RegisterInfoActivity activity;

    YesNoSpinnerListener(RegisterInfoActivity activity) {
        this.activity = activity;
    }

    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 sets yes and position 1 sets no; any other position leaves the earlier choice
        // on the order unchanged.
        switch (position) {
            case 0:
                activity.orderSubmit.setYesSelected(true);
                break;
            case 1:
                activity.orderSubmit.setYesSelected(false);
                break;
            default:
        }
    }


    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
