/*
 * Binds each hospital in the adapter's list to a row view that shows the hospital's name, its
 * level and an icon that appears only when hasOpenGuahao() is true. The list and the inflater come
 * from BaseListAdapter. getView creates a HospitalViewHolder once for each inflated row and stores
 * it as the row's tag, so a reused row skips the findViewById lookups.
 */
package com.talvetor.guahao.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvetor.guahao.server.entity.HospitalBriefEntity;
import com.talvetor.guahao.util.ViewAnimUtil;
import com.talvetor.htmlclient.palmhospital.shanghaishiyuan.R;

import java.util.List;

/** Adapter for the hospital list. */
public class HospitalListAdapter extends BaseListAdapter<HospitalBriefEntity> {

    public HospitalListAdapter(Activity activity,
            List<HospitalBriefEntity> hosps) {
        super(activity, hosps);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HospitalBriefEntity hosp = list.get(position);
        HospitalViewHolder viewHolder;

        // A null convertView means there is no row to reuse, so a new row is inflated and its
        // three child views are cached in a new holder.
        if (convertView == null) {
            viewHolder = new HospitalViewHolder();
            convertView = inflater.inflate(R.layout.hosp_list_item, null);
            viewHolder.nameView = (TextView) convertView
                    .findViewById(R.id.hosp_list_hosp_name);
            viewHolder.levelView = (TextView) convertView
                    .findViewById(R.id.hosp_list_hosp_level);
            viewHolder.openIcon = (ImageView) convertView
                    .findViewById(R.id.has_open_guahao);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (HospitalViewHolder) convertView.getTag();
        }

        viewHolder.nameView.setText(hosp.getName());

        // A null, empty or whitespace-only level, such as "  ", shows a fixed placeholder text
        // instead.
        if (null == hosp.getLevel() || hosp.getLevel().trim().equals("")) {
            viewHolder.levelView.setText("无等级信息");
        } else {
            viewHolder.levelView.setText(hosp.getLevel());
        }

        // Both branches set the visibility, because a reused row may still carry the icon state of
        // a different hospital.
        if (hosp.hasOpenGuahao()) {
            ViewAnimUtil.setHidden(viewHolder.openIcon, false);
        } else {
            ViewAnimUtil.setHidden(viewHolder.openIcon, true);
        }

        return convertView;
    }

}
