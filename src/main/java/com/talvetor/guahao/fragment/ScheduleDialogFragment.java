/*
 * Dialog showing one doctor's single shift that leads on to registration. newInstance packs the
 * doctor, optional department, shift table and selectable flag into arguments through
 * IntentBuilder's extras. onCreate reads them back under EXTRA plus fixed names, which must match
 * the keys IntentBuilder writes. Tapping choose patient sends a logged-out user to login, or opens
 * ContactChooseActivity for a result. A returned contact starts RegisterInfoActivity, and the
 * dialog closes.
 */
package com.talvetor.guahao.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.github.rtyley.android.sherlock.roboguice.fragment.RoboSherlockDialogFragment;
import com.google.inject.Inject;
import com.talvetor.guahao.adapter.ShiftTableAdapter;
import com.talvetor.guahao.server.api.ServerApi;
import com.talvetor.guahao.server.entity.ContactEntity;
import com.talvetor.guahao.server.entity.Department;
import com.talvetor.guahao.server.entity.DoctorBriefEntity;
import com.talvetor.guahao.server.entity.ShiftTable;
import com.talvetor.guahao.util.IntentBuilder;
import com.talvetor.htmlclient.palmhospital.shanghaishiyuan.ContactChooseActivity;
import com.talvetor.htmlclient.palmhospital.shanghaishiyuan.LoginActivity;
import com.talvetor.htmlclient.palmhospital.shanghaishiyuan.R;
import com.talvetor.htmlclient.palmhospital.shanghaishiyuan.RegisterInfoActivity;

import java.util.Collections;

public class ScheduleDialogFragment extends RoboSherlockDialogFragment implements View.OnClickListener {
    /**
     * Prefix of every argument and result key read here, including the contact key in
     * onActivityResult.
     */
    private static final String EXTRA = "com.talvetor.htmlclient.palmhospital.shanghaishiyuan.extra.";

    @Inject
    private ServerApi mStub;
    private DoctorBriefEntity doctor;
    private Department dept;
    private ShiftTable table;
    /**
     * True gives the 挂号 title, false gives 预约; the value is passed on as the GuahaoImmediate
     * extra.
     */
    private boolean selectable;

    public static ScheduleDialogFragment newInstance(DoctorBriefEntity doctor, ShiftTable table, boolean selectable) {
        // With no department, the header shows only the doctor's name and tech title.
        return newInstance(doctor, null, table, selectable);
    }

    public static ScheduleDialogFragment newInstance(DoctorBriefEntity doctor, Department dept, ShiftTable table,
                                                     boolean selectable) {
        ScheduleDialogFragment fragment = new ScheduleDialogFragment();
        // The extras of the built intent become the arguments, so they survive fragment
        // recreation.
        fragment.setArguments(new IntentBuilder().withDoctor(doctor).withDepartment(dept).withShiftTable(table)
                .withGuahaoImmediate(selectable).getIntent().getExtras());
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        doctor = (DoctorBriefEntity) args.getSerializable(EXTRA + "DOCT_BRIEF_ENTITY");
        dept = (Department) args.getSerializable(EXTRA + "DEPARTMENT_ENTITY");
        table = (ShiftTable) args.getSerializable(EXTRA + "SHIFT_TABLE");
        // Bundle.getBoolean returns false when the key is absent, which means 预约.
        selectable = args.getBoolean(EXTRA + "GUHAO_IMMEDIATE");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getDialog() is non-null only while the fragment is shown as a dialog.
        getDialog().setTitle(selectable ? R.string.guahao : R.string.yuyue);
        // The header below joins name, tech title and, if present, department with two spaces; the
        // shift list has exactly one row, for the given table.
        View view = inflater.inflate(R.layout.dialog_schedule, container, false);
        ((TextView) view.findViewById(R.id.schedule_doctor)).setText(doctor.getName() + "  " + doctor.getTechTitle()
                + (dept == null ? "" : "  " + dept.getName()));
        ((ListView) view.findViewById(R.id.schedule_list)).setAdapter(
                new ShiftTableAdapter(getActivity(), Collections.singletonList(table), selectable));
        // The only click target; onClick does not check which view was tapped.
        view.findViewById(R.id.schedule_choose_patient).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Request code 0 sends the result back to this fragment's onActivityResult.
        if (mStub.isLoggedIn()) {
            startActivityForResult(ContactChooseActivity.createIntent(getActivity()), 0);
        } else {
            // Login is started without a result, so after logging in the user must tap again.
            startActivity(LoginActivity.createIntent());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result, such as a cancel, leaves the dialog open; the request code is not
        // checked.
        if (resultCode == Activity.RESULT_OK) {
            // The returned intent must carry a contact, or getMobile below throws.
            ContactEntity contact = (ContactEntity) data.getSerializableExtra(EXTRA + "CONTACT_ENTITY");
            startActivity(new IntentBuilder(getActivity(), RegisterInfoActivity.class).withShiftTable(table)
                    .withDoctor(doctor).withContact(contact).withMobile(contact.getMobile())
                    .withGuahaoImmediate(selectable).getIntent());
            // Dismissed only after RegisterInfoActivity has been started.
            dismiss();
        }
    }
}
