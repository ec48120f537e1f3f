/*
 * Lists PrescriptionRecordEntity items as rows that show a doctor name and a date. bindViews finds
 * the two TextViews only when a row is newly inflated, and the PrescriptionRecordViewHolder then
 * travels with the row as its tag. bindData runs for every position, new or recycled.
 */
package com.talvetor.guahao.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvetor.guahao.server.entity.PrescriptionRecordEntity;
import com.talvetor.htmlclient.palmhospital.shanghaishiyuan.R;

import java.util.List;

public class PrescriptionRecordAdapter extends BaseListAdapter<PrescriptionRecordEntity> {

    public PrescriptionRecordAdapter(Activity context, List<PrescriptionRecordEntity> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        PrescriptionRecordViewHolder holder;
        if (v == null) {
            holder = new PrescriptionRecordViewHolder();
            v = inflater.inflate(R.layout.prescription_order_list_item, null);
            bindViews(holder, v);
            // The else branch casts this tag back, so any recycled row handed in must have been
            // built by this adapter.
            v.setTag(holder);
        } else {
            holder = (PrescriptionRecordViewHolder) v.getTag();
        }
        bindData(holder, position);

        return v;
    }

    /**
     * Runs once per inflated row, and the ids must exist in prescription_order_list_item or the
     * fields stay null.
     */
    private void bindViews(PrescriptionRecordViewHolder holder, View v) {
        holder.doctorNameView = (TextView) v.findViewById(R.id.doctorNameTxt);
        holder.dateView = (TextView) v.findViewById(R.id.prescription_order_date_Txt);
    }

    /**
     * Both fields are set every time to overwrite recycled text.
     */
    private void bindData(PrescriptionRecordViewHolder holder, int position) {
        PrescriptionRecordEntity entity = this.getItem(position);
        holder.doctorNameView.setText(entity.getDoctorName());
        holder.dateView.setText(entity.getDate());
    }
}
