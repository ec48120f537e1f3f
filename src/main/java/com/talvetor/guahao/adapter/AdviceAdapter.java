/*
 * Fills list rows from AdviceEntity items, and each row shows the entity's title and content in
 * two TextViews. A row is inflated only when the list has no view to recycle. The TextViews it
 * finds are cached in an AdviceViewHolder kept as the row's tag, so recycled rows skip the
 * lookups.
 */
package com.talvetor.guahao.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvetor.guahao.server.entity.AdviceEntity;
import com.talvetor.htmlclient.palmhospital.shanghaishiyuan.R;

import java.util.List;

public class AdviceAdapter extends BaseListAdapter<AdviceEntity> {

    public AdviceAdapter(Activity context, List<AdviceEntity> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AdviceEntity entity = list.get(position);
        AdviceViewHolder holder;

        if (convertView == null) {
            holder = new AdviceViewHolder(this);

            convertView = inflater.inflate(R.layout.advice_list_item, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.advice_title);
            holder.contentView = (TextView) convertView.findViewById(R.id.advice_content);
            // The else branch gets the holder back from this tag, so a recycled row must come from
            // this adapter or the cast fails.
            convertView.setTag(holder);
        } else {
            holder = (AdviceViewHolder) convertView.getTag();
        }

        // Both texts are set on every call, for new and recycled rows alike, so a reused row never
        // keeps the previous item's text.
        holder.titleView.setText(entity.title);
        holder.contentView.setText(entity.content);

        return convertView;
    }

}
