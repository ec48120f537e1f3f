/*
 * Adds an appointment order's rows to the list built by AppointmentOrderBuilder. The base rows
 * come first through super.addOrderItems, then patient, hospital, department, doctor, clinic type,
 * date, time and fee, in that order. The guahaoImmediate flag given at construction picks the last
 * rows: queue number and clinic address for an immediate booking, otherwise the time to take the
 * number.
 */
package com.talvetor.htmlclient.palmhospital.shanghaishiyuan;

import android.content.Context;

import com.talvetor.guahao.server.entity.AppointmentOrder;
import com.talvetor.guahao.util.FormatUtil;

class PhoneOrderListAdapter extends AppointmentOrderBuilder {
    final boolean guahaoImmediate;

    PhoneOrderListAdapter(FinalOrderActivity activity, Context context, boolean guahaoImmediate) {
        super(context);
        this.guahaoImmediate = guahaoImmediate;
    }

    @Override
    public void addOrderItems(AppointmentOrder order) {
        super.addOrderItems(order);
        addItem("就诊人：", order.getPatientName());
        addItem("医院：", order.getHospital());
        addItem("科室：", order.getDepartmentName());
        addItem("医生：", order.getDoctorName());
        addItem("门诊类型：", order.getClinicType());
        addItem("就诊日期：", FormatUtil.format(order.getClinicDate()));
        addItem("就诊时间：", order.getClinicTime());
        addItem("挂号费用：", FormatUtil.format(order.getFee()));
        if (guahaoImmediate) {
            addItem("排队序号：", order.getQueueNo());
            addItem("门诊地点：", order.getClinicAddress());
        } else {
            addItem("取号时间：", FormatUtil.formatTime(order.getTakeTime()));
        }
    }

    private void addItem(String key, String value) {
        // Null or empty values add no row, so an order without a queue number simply shows fewer
        // lines.
        if (value != null && value.length() > 0) {
            items.add(createItem(key, value));
        }
    }
}
