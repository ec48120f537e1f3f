/*
 * Renders shift tables as rows showing date, weekday and period, clinic type, price and a status
 * badge. After filling the text fields, getView picks one of two badge styles: with showRemaining
 * set at construction the badge shows a remaining count, otherwise a status label. The badge's
 * look comes from its background drawable level. Text color and level are set together on every
 * path, so a recycled row carries nothing over.
 */
package com.talvetor.guahao.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvetor.guahao.server.entity.ShiftTable;
import com.talvetor.guahao.util.FormatUtil;
import com.talvetor.htmlclient.palmhospital.shanghaishiyuan.R;

import java.util.List;

public class ShiftTableAdapter extends BaseListAdapter<ShiftTable> {
    /**
     * Fixed by the constructor; for every row it chooses between bindRemainingStatus and
     * bindStatus.
     */
    private boolean showRemaining = false;

    public ShiftTableAdapter(Activity activity, List<ShiftTable> shiftTables,
                             boolean showRemaining) {
        super(activity, shiftTables);
        this.showRemaining = showRemaining;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ShiftTable table = list.get(position);

        ShiftTableViewHolder viewHolder;
        if (null == convertView) {
            viewHolder = new ShiftTableViewHolder(this);
            convertView = inflater.inflate(R.layout.doct_schedule_item, null);

            viewHolder.timeView = (TextView) convertView
                    .findViewById(R.id.doct_schedule_time);

            viewHolder.clinicTypeView = (TextView) convertView
                    .findViewById(R.id.doct_schedule_clinic_type);

            viewHolder.priceView = (TextView) convertView
                    .findViewById(R.id.doct_schedule_price);
            viewHolder.statusView = (TextView) convertView
                    .findViewById(R.id.textStatus);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ShiftTableViewHolder) convertView.getTag();
        }

        // Date and weekday both come from getDate(), and the period is appended right after the
        // weekday with no separator.
        viewHolder.timeView.setText(FormatUtil.formatTime(table.getDate()) + " "
                + FormatUtil.formatWeekday(table.getDate()) + table.getPeriod());
        viewHolder.clinicTypeView.setText(table.getClinicType());
        // A zero fee shows the fixed text "预约" instead of a formatted amount.
        if (table.getFee() == 0) {
            viewHolder.priceView.setText("预约");
        } else {
            viewHolder.priceView.setText(FormatUtil.formatFee(table.getFee()));
        }

        if (showRemaining) {
            bindRemainingStatus(viewHolder, table.getStatus(),
                    table.getRemaining());
        } else {
            bindStatus(viewHolder, table.getStatus());
        }
        return convertView;
    }

    private void bindRemainingStatus(ShiftTableViewHolder holder,
                                     ShiftTable.Status status, int remaining) {

        // Counts above six collapse to a capped label: remaining 3 gives "剩余3" and remaining 9
        // gives "剩余6+". The same text is used whether or not the shift is available.
        String text = remaining > 6 ? "剩余6+" : "剩余" + remaining;
        int color;
        // Only AVAILABLE gets white text at level 0; every other status shares black text at level
        // 2.
        switch (status) {
            case AVAILABLE:
                color = activity.getResources().getColor(R.color.white);
                holder.statusView.setTextColor(color);
                holder.statusView.setText(text);
                holder.statusView.getBackground().setLevel(0);
                break;
            default:
                color = activity.getResources().getColor(R.color.black);
                holder.statusView.setTextColor(color);
                holder.statusView.setText(text);
                holder.statusView.getBackground().setLevel(2);
                break;
        }
    }

    private void bindStatus(ShiftTableViewHolder holder,
                            ShiftTable.Status status) {
        int color;
        // Levels follow the status: 0 for AVAILABLE, 1 for FULL, 2 for INAVAILABLE and unlisted
        // statuses, and 3 for OVER, CANCELED and STOPPED. Black text goes only with level 2.
        switch (status) {
            case OVER:
                color = activity.getResources().getColor(R.color.white);
                holder.statusView.setTextColor(color);
                holder.statusView.setText(R.string.flag_schedule_over);
                holder.statusView.getBackground().setLevel(3);
                break;

            case CANCELED:
                color = activity.getResources().getColor(R.color.white);
                holder.statusView.setTextColor(color);
                holder.statusView.setText(R.string.flag_schedule_canceled);
                holder.statusView.getBackground().setLevel(3);
                break;

            case STOPPED:
                color = activity.getResources().getColor(R.color.white);
                holder.statusView.setTextColor(color);
                holder.statusView.setText(R.string.flag_schedule_stopped);
                holder.statusView.getBackground().setLevel(3);
                break;

            case FULL:
                color = activity.getResources().getColor(R.color.white);
                holder.statusView.setTextColor(color);
                holder.statusView.setText(R.string.flag_schedule_full);
                holder.statusView.getBackground().setLevel(1);
                break;

            case AVAILABLE:
                color = activity.getResources().getColor(R.color.white);
                holder.statusView.setTextColor(color);
                holder.statusView.setText(R.string.flag_schedule_available);
                holder.statusView.getBackground().setLevel(0);
                break;

            case INAVAILABLE:
                color = activity.getResources().getColor(R.color.black);
                holder.statusView.setTextColor(color);
                holder.statusView.setText(R.string.flag_schedule_inavailable);
                holder.statusView.getBackground().setLevel(2);
                break;

            // Catches any status not listed above; it gets its own string but the same look as
            // INAVAILABLE.
            default:
                color = activity.getResources().getColor(R.color.black);
                holder.statusView.setTextColor(color);
                holder.statusView.setText(R.string.flag_schedule_invaliable);
                holder.statusView.getBackground().setLevel(2);
                break;
        }
    }
}
