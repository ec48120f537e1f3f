/*
 * Writes the chosen option value of one required field into the NameValuePair stored as the
 * spinner's tag.
 */
package com.talvetor.htmlclient.palmhospital.shanghaishiyuan;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.talvetor.guahao.server.entity.NameValuePair;
import com.talvetor.guahao.server.entity.OrderInfo.RequiredEntry;

class RequiredValueSpinnerListener implements AdapterView.OnItemSelectedListener {
    final RegisterInfoActivity activity;

    RequiredValueSpinnerListener(
            RegisterInfoActivity activity,
            Spinner spinner,
            RequiredEntry entry) {
        this.activity = activity;
        this.spinner = spinner;
        this.entry = entry;
    }

    /**
     * Spinner positions must line up with entry.getOptions(): selecting position 2 stores the
     * value of option 2. The tag must already hold a NameValuePair, or the cast throws
     * ClassCastException.
     */
    public void onItemSelected(AdapterView<?> parent, View view, int position,
                               long id) {
        ((NameValuePair) spinner.getTag()).setValue(
                entry.getOptions().get(position).getValue()
        );
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    private final Spinner spinner;
    private final RequiredEntry entry;
}
