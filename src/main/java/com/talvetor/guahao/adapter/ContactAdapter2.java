/*
 * Lists ContactEntity records with name, relation, phone, ID card and sex, plus two verification
 * markers. getView inflates contacts_list_item only when no recycled view is given, and caches the
 * child TextViews in a ContactViewHolder stored as the view's tag. It then fills those views from
 * the entity at that position on every call.
 */
package com.talvetor.guahao.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvetor.guahao.server.entity.ContactEntity;
import com.talvetor.guahao.server.entity.ContactRelation;
import com.talvetor.htmlclient.palmhospital.shanghaishiyuan.R;

import java.util.List;

public class ContactAdapter2 extends BaseListAdapter<ContactEntity> {
    public ContactAdapter2(Activity context, List<ContactEntity> objects) {
        super(context, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Read before the recycle check, because both the new-row and the reused-row paths need
        // it.
        ContactEntity entity = list.get(position);

        ContactViewHolder viewHolder;
        if (null == convertView) {
            viewHolder = new ContactViewHolder(this);
            convertView = inflater.inflate(R.layout.contacts_list_item, null);

            viewHolder.nameView = (TextView) convertView
                    .findViewById(R.id.contact_item_name);

            viewHolder.verifyView = (TextView) convertView
                    .findViewById(R.id.contact_item_verify);

            viewHolder.sexView = (TextView) convertView
                    .findViewById(R.id.contact_item_sex);

            viewHolder.relationView = (TextView) convertView
                    .findViewById(R.id.contact_item_relation);
            viewHolder.phoneView = (TextView) convertView
                    .findViewById(R.id.contact_item_phone);
            viewHolder.idView = (TextView) convertView
                    .findViewById(R.id.contact_item_id);
            viewHolder.verifyFlagView = (TextView) convertView
                    .findViewById(R.id.textVerifyFlag);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ContactViewHolder) convertView.getTag();
        }
        viewHolder.nameView.setText(entity.getName());
        // The relation's display name needs no argument, while the sex's getDisplayName on the
        // next line is given the inherited activity.
        viewHolder.relationView.setText(entity.getRelation().getDisplayName());
        viewHolder.phoneView.setText(entity.getPhone());
        viewHolder.idView.setText(entity.getIdCard());
        viewHolder.sexView.setText(entity.getSex().getDisplayName(activity));
        // The unverified marker shows only when verification is required, the contact is not SELF
        // and it is not yet verified. Both markers' visibility is set on every path, so a recycled
        // row is always updated.
        if (entity.isVerifyRequired()
                && entity.getRelation() != ContactRelation.SELF) {
            viewHolder.verifyFlagView.setVisibility(View.VISIBLE);
            TextView verifyView = viewHolder.verifyView;
            // This branch is reached only for a non-SELF contact that requires verification, so
            // verifyFlagView stays visible whichever way it goes. For example, if isVerified() is
            // false both markers show; once it turns true, only verifyFlagView remains.
            if (entity.isVerified()) {
                verifyView.setVisibility(View.GONE);
            } else {
                verifyView.setVisibility(View.VISIBLE);
            }
        } else {
            viewHolder.verifyFlagView.setVisibility(View.GONE);
            viewHolder.verifyView.setVisibility(View.GONE);
        }

        return convertView;
    }

}
