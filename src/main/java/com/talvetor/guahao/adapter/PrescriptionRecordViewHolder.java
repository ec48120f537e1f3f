/*
 * Keeps the date and doctor-name TextViews of one prescription record row for reuse.
 */
package com.talvetor.guahao.adapter;

import android.widget.TextView;

class PrescriptionRecordViewHolder {
    TextView dateView;
    TextView doctorNameView;
}
