/*
 * Binds ContactEntity items to rows that show name, relation, phone, id number and sex, plus two
 * verification labels. Views are looked up once per inflated row and cached in a ContactViewHolder
 * kept as the tag. Each call to getView then rewrites every text and recomputes both labels'
 * visibility for the current contact.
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

public class ContactAdapter extends BaseListAdapter<ContactEntity> {

	public ContactAdapter(Activity context, List<ContactEntity> list) {
		super(context, list);
	}

	public View getView(int position, View view, ViewGroup parent) {
		ContactEntity contact = list.get(position);

		ContactViewHolder holder;
		if (view == null) {
			holder = new ContactViewHolder(this);

			view = inflater.inflate(R.layout.simple_contacts_list_item, null);
			holder.nameView = (TextView) view.findViewById(R.id.contact_item_name);
			holder.verifyView = (TextView) view.findViewById(R.id.contact_item_verify);
			holder.sexView = (TextView) view.findViewById(R.id.contact_item_sex);
			holder.relationView = (TextView) view.findViewById(R.id.contact_item_relation);
			holder.phoneView = (TextView) view.findViewById(R.id.contact_item_phone);
			holder.idView = (TextView) view.findViewById(R.id.contact_item_id);
			holder.verifyFlagView = (TextView) view.findViewById(R.id.textVerifyFlag);
			view.setTag(holder);
		} else {
			holder = (ContactViewHolder) view.getTag();
		}

		holder.nameView.setText(contact.getName());
		// getRelation() and getSex() must not return null, because their display names are read
		// from them directly.
		holder.relationView.setText(contact.getRelation().getDisplayName());
		holder.phoneView.setText(contact.getPhone());
		holder.idView.setText(contact.getIdNumber());
		// Unlike the relation, the sex label is resolved with the activity passed in.
		holder.sexView.setText(contact.getSex().getDisplayName(activity));
//         是否需要认证
        if (contact.isNeedVerify() && contact.getRelation() != ContactRelation.SELF) {
            // The flag label appears only for contacts that need verification and are not SELF.
            // Within that case verifyView shows only while unverified. For example, an unverified
            // spouse needing verification shows both labels, and once verified only the flag
            // stays.
            holder.verifyFlagView.setVisibility(View.VISIBLE);
            TextView verifyView = holder.verifyView;
            if (contact.isVerified()) {
                verifyView.setVisibility(View.GONE);
            } else {
                verifyView.setVisibility(View.VISIBLE);
            }
        } else {
            // Both labels are hidden explicitly because a recycled row may still show them from an
            // earlier contact.
            holder.verifyFlagView.setVisibility(View.GONE);
            holder.verifyView.setVisibility(View.GONE);
        }
		return view;
	}

}
