/*
 * Reacts to the disease status spinner by changing the hint of the description field and recording
 * on the pending order whether this is a first visit.
 */
package com.talvetor.htmlclient.palmhospital.shanghaishiyuan;

import android.view.View;
import android.widget.AdapterView;

class DiseaseStatusSpinnerListener implements AdapterView.OnItemSelectedListener {
    final RegisterInfoActivity activity;

    DiseaseStatusSpinnerListener(RegisterInfoActivity activity) {
        this.activity = activity;
    }

    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 means first visit and position 1 a return visit; any other position leaves
        // both the hint and the order flag unchanged.
        switch (position) {
            case 0:
                activity.diseaseStatusContent.setHint(
                        R.string.disease_status_content_1
                );
                activity.orderSubmit.setFirstVisit(true);
                break;
            case 1:
                activity.diseaseStatusContent.setHint(
                        R.string.disease_status_content_2
                );
                activity.orderSubmit.setFirstVisit(false);
                break;
            default:
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
