/*
 * Renders each AppointmentOrder in the inherited list as a row, and opens a comment screen when a
 * row's comment view is tapped. getView inflates order_list_item only when no recycled row is
 * given, caches its child views in an AppointmentOrderViewHolder through bindViews, and calls
 * bindOrder on every call to refill them. The adapter itself is the click listener for every
 * comment view. Each comment view carries its row position as a tag, which onClick reads back to
 * find the order and start AddOpenCommentActivity through the inherited activity.
 */
package com.talvetor.guahao.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvetor.guahao.server.entity.AppointmentOrder;
import com.talvetor.htmlclient.palmhospital.shanghaishiyuan.AddOpenCommentActivity;
import com.talvetor.htmlclient.palmhospital.shanghaishiyuan.R;

import java.util.List;

public class AppointmentOrderAdapter extends
        BaseListAdapter<AppointmentOrder> implements OnClickListener {
    /**
     * Created once in the constructor from the application context; bindOrder hands it each row's
     * avatar and avatar view.
     */
    private com.a.a.d imageLoader;

    public AppointmentOrderAdapter(Activity activity,
                                   List<AppointmentOrder> orders) {
        super(activity, orders);
        imageLoader = com.a.a.d.a(activity.getApplicationContext());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AppointmentOrderViewHolder viewHolder;
        // A null convertView means there is no row to reuse. The row is inflated, its children are
        // looked up once, and the holder is stored as the view's tag so later calls skip the
        // lookups.
        if (null == convertView) {
            viewHolder = new AppointmentOrderViewHolder(this);
            convertView = inflater.inflate(R.layout.order_list_item, null);
            bindViews(viewHolder, convertView);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (AppointmentOrderViewHolder) convertView.getTag();
        }

        // Runs for both new and recycled rows, so a reused view never keeps the previous order's
        // data.
        bindOrder(viewHolder, position);
        return convertView;
    }

    /**
     * Copies every displayed field of the order at position into the holder's views. Fee and take
     * time go through FormatUtil; the other values are set exactly as the getters return them.
     */
    private void bindOrder(AppointmentOrderViewHolder viewHolder, int position) {
        AppointmentOrder order = list.get(position);

        viewHolder.feeView.setText(com.talvetor.guahao.util.FormatUtil
                .formatFee(order.getFee()));
        viewHolder.takeTimeView.setText(com.talvetor.guahao.util.FormatUtil
                .formatTime(order.getTakeTime()));
        viewHolder.clinicTimeView.setText(order.getClinicTime());
        viewHolder.statusView.setText(order.getStatus());
        viewHolder.timeView.setText(order.getTime());
        viewHolder.hospitalView.setText(order.getHospital());
        viewHolder.deptView.setText(order.getDept());
        viewHolder.takePeopleView.setText(order.getTakePeople());
        imageLoader.a(order.getAvatar(), viewHolder.avatarView);
        viewHolder.academicTitleView.setText(order.getAcademicTitle());
        viewHolder.techTitleView.setText(order.getTechTitle());
        viewHolder.nameView.setText(order.getName());
        // The tag is reset on every bind because a recycled row may have served another position.
        // onClick relies on it being the current position as an Integer.
        viewHolder.commentView.setOnClickListener(this);
        viewHolder.commentView.setTag(position);
    }

    /**
     * Must run before bindOrder on a freshly inflated row, because bindOrder dereferences each
     * holder field set here.
     */
    private void bindViews(AppointmentOrderViewHolder viewHolder, View view) {
        viewHolder.academicTitleView = (TextView) view
                .findViewById(R.id.order_list_academic_title);
        viewHolder.avatarView = (ImageView) view
                .findViewById(R.id.order_list_avatar);
        viewHolder.deptView = (TextView) view.findViewById(R.id.order_list_dept);
        viewHolder.nameView = (TextView) view.findViewById(R.id.order_list_name);
        viewHolder.feeView = (TextView) view.findViewById(R.id.order_list_fee);
        viewHolder.hospitalView = (TextView) view
                .findViewById(R.id.order_list_hosp);
        viewHolder.statusView = (TextView) view
                .findViewById(R.id.order_list_status);
        viewHolder.clinicTimeView = (TextView) view
                .findViewById(R.id.order_list_clinic_time);
        viewHolder.takePeopleView = (TextView) view
                .findViewById(R.id.order_list_take_people);
        viewHolder.takeTimeView = (TextView) view
                .findViewById(R.id.order_list_take_time);
        viewHolder.techTitleView = (TextView) view
                .findViewById(R.id.order_list_tech_title);
        viewHolder.timeView = (TextView) view.findViewById(R.id.order_list_time);
        viewHolder.commentView = (TextView) view
                .findViewById(R.id.order_list_comment);
    }

    @Override
    public void onClick(View v) {
        // Only clicks from the comment view are handled; the switch ignores views with any other
        // id.
        switch (v.getId()) {
            case R.id.order_list_comment:
                // Unboxes the Integer set in bindOrder. A view that reaches here without that tag
                // would throw.
                int position = (Integer) v.getTag();
                AppointmentOrder order = list.get(position);
                Intent intent = AddOpenCommentActivity.createIntent(order);
                activity.startActivity(intent);
                break;
            default:
                break;
        }
    }
}
