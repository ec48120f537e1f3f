/*
 * Lists doctors with name, titles, intro, avatar, hospital and department, plus a clickable
 * schedule flag. The flag is hidden when hideSchedule is set; otherwise selectable decides whether
 * it shows a remaining count or an idle/full label, both styled through the background drawable
 * level. A click on the flag reaches onClick, which reads a DoctorTag from the view. A tag with a
 * shift table opens ScheduleDialogFragment for an available shift or reports an error; a tag
 * without one opens DoctHomeActivity, passing the department when the adapter has one. The other
 * constructors chain to the four-argument one, which sets up imageLoader and imageOptions.
 */
package com.talvetor.guahao.adapter;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvetor.guahao.fragment.ScheduleDialogFragment;
import com.talvetor.guahao.server.entity.Department;
import com.talvetor.guahao.server.entity.DoctorBriefEntity;
import com.talvetor.guahao.server.entity.ShiftTable;
import com.talvetor.guahao.util.ErrorReporter;
import com.talvetor.guahao.util.HeadPicMaskFactory;
import com.talvetor.guahao.util.ViewAnimUtil;
import com.talvetor.htmlclient.palmhospital.shanghaishiyuan.DoctHomeActivity;
import com.talvetor.htmlclient.palmhospital.shanghaishiyuan.R;

import java.util.List;

public class DoctorAdapter extends BaseListAdapter<DoctorBriefEntity>
        implements OnClickListener {
    /**
     * Passed on to DoctHomeActivity and ScheduleDialogFragment, and in getView picks
     * bindRemainingCount over bindStatusText.
     */
    private boolean selectable = false;
    private com.a.a.c imageOptions;
    private com.a.a.d imageLoader;
    /**
     * May be null, which is what the three-argument constructor passes. onClick and
     * showScheduleDialog test it to choose between their factory overloads.
     */
    private Department department;
    /**
     * Only the five-argument constructor changes this; the other constructors leave the flag
     * visible.
     */
    private boolean hideSchedule = false;

    public DoctorAdapter(Activity activity, List<DoctorBriefEntity> doctors,
                         Department department, boolean selectable) {
        super(activity, doctors);
        this.department = department;
        this.selectable = selectable;
        imageLoader = com.a.a.d.a(activity.getApplicationContext());
        // These options travel with every avatar that getView hands to imageLoader.a.
        imageOptions = HeadPicMaskFactory.getSmallMask(activity);
    }

    public DoctorAdapter(Activity activity, List<DoctorBriefEntity> doctors,
                         boolean selectable) {
        this(activity, doctors, null, selectable);
    }

    public DoctorAdapter(Activity activity, List<DoctorBriefEntity> doctors,
                         Department department, boolean selectable,
                         boolean hideSchedule) {
        this(activity, doctors, department, selectable);
        // Set after chaining, because the four-argument constructor does not take this value.
        this.hideSchedule = hideSchedule;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DoctorBriefEntity doct = list.get(position);

        DoctorViewHolder viewHolder;

        if (null == convertView) {
            viewHolder = new DoctorViewHolder(this);
            convertView = inflater.inflate(R.layout.guahao_doctor_item, null);
            bindViews(convertView, viewHolder);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (DoctorViewHolder) convertView.getTag();
        }

        viewHolder.nameView.setText(doct.getName());

        viewHolder.academicTitleView.setText(doct.getAcademicTitle());
        viewHolder.techTitleView.setText(doct.getTechTitle());
        viewHolder.introView.setText(doct.getIntro());
        viewHolder.academicTitleView.setText(doct.getAcademicTitle());
        imageLoader.a(doct.getAvatar(), viewHolder.avatarView, imageOptions);

        // Visibility is set on both branches, so a recycled row whose flag was hidden shows it
        // again, and a shown flag is hidden again when needed.
        if (!hideSchedule) {
            ViewAnimUtil.setHidden(viewHolder.flagView, false);
            if (selectable) {
                bindRemainingCount(viewHolder, doct);
            } else {
                bindStatusText(viewHolder, doct);
            }
        } else {
            ViewAnimUtil.setHidden(viewHolder.flagView, true);
        }

        viewHolder.hospitalView.setText(doct.getHospital());
        viewHolder.deptView.setText(doct.getDept());
        // The schedule flag carries the doctor (no shift table): a click opens the doctor home.
        viewHolder.flagView.setTag(new DoctorTag(doct, null));
        // The adapter is the listener for every row's flag; the tag, not the listener, tells
        // onClick which doctor was tapped.
        viewHolder.flagView.setOnClickListener(this);

        return convertView;
    }

    /**
     * Shows the remaining count in the flag. An unavailable doctor always reads "剩余0" at level 2,
     * whatever getRemaining() returns. An available doctor at level 1 with remaining 4 reads
     * "剩余4", and with remaining 10 reads "剩余6+".
     */
    private void bindRemainingCount(DoctorViewHolder viewHolder,
                                    DoctorBriefEntity doct) {
        if (isAvailable(doct)) {
            viewHolder.flagView.getBackground().setLevel(1);
            // 预约状态  显示 剩余次数
            int remaining = doct.getRemaining();
            String text =
                    remaining > 6 ? "剩余6+" : "剩余" + remaining;
            viewHolder.flagView.setText(text);
        } else {
            viewHolder.flagView.getBackground().setLevel(2);
            viewHolder.flagView
                    .setText("剩余0");
        }
    }

    /**
     * Uses the same availability test and the same levels as bindRemainingCount, but shows the
     * idle or full string resource instead of a count.
     */
    private void bindStatusText(DoctorViewHolder viewHolder,
                                DoctorBriefEntity doct) {
        if (isAvailable(doct)) {
            viewHolder.flagView.getBackground().setLevel(1);
            viewHolder.flagView
                    .setText(R.string.doct_schedulr_idle);
        } else {
            viewHolder.flagView.getBackground().setLevel(2);
            viewHolder.flagView.setText(R.string.doct_schedule_full);
        }
    }

    /**
     * The single place where both bind methods decide availability; changing the rule here changes
     * both flag styles.
     */
    private boolean isAvailable(DoctorBriefEntity doct) {
        return doct.isAvailable();
    }

    private void bindViews(View convertView, DoctorViewHolder holder) {
        holder.nameView = (TextView) convertView
                .findViewById(R.id.doct_list_item_name);
        holder.techTitleView = (TextView) convertView
                .findViewById(R.id.doct_list_item_tech_title);
        holder.academicTitleView = (TextView) convertView
                .findViewById(R.id.doct_list_item_academic_title);
        holder.introView = (TextView) convertView
                .findViewById(R.id.doct_list_item_intro);
        holder.avatarView = (ImageView) convertView
                .findViewById(R.id.doct_list_item_avatar);
        holder.flagView = (TextView) convertView
                .findViewById(R.id.flagSchedule);
        holder.hospitalView = (TextView) convertView
                .findViewById(R.id.doct_list_item_hospital);
        holder.deptView = (TextView) convertView
                .findViewById(R.id.doct_list_item_dept);
    }

    @Override
    public void onClick(View v) {
        // The cast assumes that every view using this listener has a DoctorTag as its tag, which
        // is what getView sets on the flag.
        DoctorTag tag = (DoctorTag) v.getTag();
        if (tag.table != null) {
            // Only an AVAILABLE shift opens the dialog; any other status shows the
            // only_to_register_available_order error instead.
            if (tag.table.getStatus() == ShiftTable.Status.AVAILABLE) {
                showScheduleDialog(tag.entity, tag.table);
            } else {
                ErrorReporter.showError(activity,
                        R.string.only_to_register_available_order);
            }

        } else {
            // The department is forwarded only when the adapter was built with one. Both overloads
            // are passed true and the selectable flag.
            if (department != null) {
                activity.startActivity(DoctHomeActivity.createIntent(
                        tag.entity, department, true, selectable));
            } else {
                activity.startActivity(DoctHomeActivity.createIntent(tag.entity,
                        true, selectable));
            }

        }
    }

    /**
     * Removes any fragment already tagged "dialog" within the same transaction, then adds the
     * transaction to the back stack before show commits it, so Back reverses the whole change.
     */
    private void showScheduleDialog(DoctorBriefEntity entity, ShiftTable table) {
        // The activity must be of type com.github.rtyley.android.sherlock.roboguice.activity.RoboSherlockFragmentActivity, or this cast throws.
        FragmentTransaction ft = ((com.github.rtyley.android.sherlock.roboguice.activity.RoboSherlockFragmentActivity) activity)
                .getSupportFragmentManager().beginTransaction();
        Fragment prev = ((com.github.rtyley.android.sherlock.roboguice.activity.RoboSherlockFragmentActivity) activity)
                .getSupportFragmentManager().findFragmentByTag("dialog");
        if (prev != null) {
            ft.remove(prev);
        }

        ft.addToBackStack(null);

        ((department == null) ? ScheduleDialogFragment
                .newInstance(entity, table, selectable) : ScheduleDialogFragment
                .newInstance(entity, department, table, selectable)).show(ft, "dialog");
    }
}
