/*
 * Builds the label and value rows of an order detail view, appending the fields of an appointment
 * order after the rows the base builder adds. Most fields pass through addItem, which drops empty
 * values.
 */
package com.talvetor.htmlclient.palmhospital.shanghaishiyuan;

import android.content.Context;

import com.talvetor.guahao.server.entity.AppointmentOrder;
import com.talvetor.guahao.util.FormatUtil;

class OrderDetailItemsBuilder extends AppointmentOrderBuilder {

    final OrderDetailActivity activity;

    public OrderDetailItemsBuilder(OrderDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void addOrderItems(AppointmentOrder order) {
        super.addOrderItems(order);
        addItem("患者姓名：", order.getPatientName());
        addItem("就诊卡号：", order.getCardNo());
        addItem("门诊日期：", FormatUtil.format(order.getClinicDate()));
        addItem("门诊时间：", order.getClinicTime());
        addItem("挂号科室：", order.getDepartmentName());
        addItem("医生姓名：", order.getDoctorName());
        addItem("门诊类型：", order.getClinicType());
        addItem("挂号费用：", FormatUtil.format(order.getFee()));
        // The queue number bypasses addItem, so its row is added even when the value is empty.
        items.add(createItem("排队序号：",order.getQueueNo()));
        addItem("门诊地点：", order.getClinicAddress());
        addItem("医院流水：", order.getHospitalSerialNo());
        addItem("支付方式：", order.getPayMethod());
    }

    /**
     * Adds a row only when the value has at least one character: a pay method of "" produces no
     * row.
     */
    private void addItem(String key, String value) {
        if (!isEmpty(value)) {
            items.add(createItem(key, value));
        }
    }

    private boolean isEmpty(String text){
        return text.length() <= 0;
    }
}
