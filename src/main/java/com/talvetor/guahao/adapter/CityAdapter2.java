/*
 * Shows a list of CityEntity names, each with a navigation button that is hidden when the entity
 * has no child areas. Both the name and the button send clicks to this adapter. It forwards the
 * row position and the clicked view to an optional OnItemClickListener set through setListener, so
 * the receiver can tell the two views apart by the view passed along.
 */
package com.talvetor.guahao.adapter;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.talvetor.guahao.server.entity.CityEntity;
import com.talvetor.guahao.util.OnItemClickListener;
import com.talvetor.guahao.util.ViewAnimUtil;
import com.talvetor.htmlclient.palmhospital.shanghaishiyuan.R;

import java.util.List;

public class CityAdapter2 extends BaseListAdapter<CityEntity> implements
        OnClickListener {
    /**
     * Null until setListener is called; onClick drops any click that arrives before then.
     */
    private OnItemClickListener listener;

    public CityAdapter2(Activity activity, List<CityEntity> cities) {
        super(activity, cities);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CityViewHolder viewHolder;
        if (null == convertView) {
            viewHolder = new CityViewHolder(this);
            convertView = inflater.inflate(R.layout.area_list_item, null);

            viewHolder.nameView = (TextView) convertView
                    .findViewById(android.R.id.text1);
            viewHolder.navigationButton = (ImageButton) convertView
                    .findViewById(R.id.nearbyNavigationBtn);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CityViewHolder) convertView.getTag();
        }
        viewHolder.nameView.setText(list.get(position).getAreaName());
        viewHolder.navigationButton.setOnClickListener(this);
        viewHolder.nameView.setOnClickListener(this);
        // Both views get the current position as their tag on every bind, because a recycled row
        // keeps the tag from its previous position.
        viewHolder.nameView.setTag(position);
        viewHolder.navigationButton.setTag(position);
        // A null child list and an empty one are treated alike: a city whose getChildAreas()
        // returns an empty list hides its button, just as one that returns null does.
        if (list.get(position).getChildAreas() == null
                || list.get(position).getChildAreas().size() <= 0) {
            ViewAnimUtil.setHidden(viewHolder.navigationButton, true);
        } else {
            ViewAnimUtil.setHidden(viewHolder.navigationButton, false);
        }

        return convertView;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // The tag is the Integer position set in getView.
            listener.onItemClick((Integer) v.getTag(), v);
        }
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

}
