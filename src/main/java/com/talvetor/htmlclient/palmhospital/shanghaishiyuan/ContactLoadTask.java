/*
 * Fetches one contact by id in the background and fills the contact update form with it. The
 * result is stored in activity.contact, which later handlers on that screen read. Card type, card
 * number, the joined address and the relation are then shown before the hidden content view is
 * revealed. A contact whose relation is SELF gets a one-entry relation list and a locked phone
 * field when a phone is present.
 */
package com.talvetor.htmlclient.palmhospital.shanghaishiyuan;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.widget.ArrayAdapter;

import com.talvetor.guahao.server.entity.ContactEntity;
import com.talvetor.guahao.server.entity.ContactRelation;
import com.talvetor.guahao.server.exception.OperationFailedException;
import com.talvetor.guahao.util.ErrorReporter;
import com.talvetor.guahao.util.LoadingAsyncTask;
import com.talvetor.guahao.util.ViewAnimUtil;

import org.json.JSONException;

class ContactLoadTask extends LoadingAsyncTask {
    final UpdateContactActivity activity;

    @Override
    public Object call() throws OperationFailedException, JSONException {
        return loadContact();
    }

    @Override
    protected void onSuccess(Object result) throws PackageManager.NameNotFoundException {
        showContact((ContactEntity) result);
    }

    protected ContactLoadTask(UpdateContactActivity activity, Activity context, String contactId) {
        super(context);
        this.activity = activity;
        this.contactId = contactId;
    }

    public ContactEntity loadContact() throws OperationFailedException, JSONException {
        return activity.mStub.getContact(contactId);
    }

    protected void showContact(ContactEntity contact) throws PackageManager.NameNotFoundException {
        super.onSuccess(contact);

        activity.contact = contact;
        // The card type index is one-based while spinner positions start at zero: an index of 1
        // selects position 0.
        activity.cardTypeSpinner.setSelection(contact.getCardType()
                .getIndex()-1);

        activity.cardNoEdit.setText(contact.getCardNo());
        // Province, city, district and street address are concatenated with no separator into one
        // text.
        activity.addressText.setText(contact.getProvince()
                + contact.getCity()
                + contact.getDistrict()
                + contact.getAddress());

        if (contact.getRelation() == ContactRelation.SELF) {
            String[] relation = {"本人"};
            activity.relationSpinner
                    .setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.common_spinner_dropdown_item,
                            android.R.id.text1, relation));
            boolean anyEnabled = false;

            // A non-empty phone on the user's own contact is locked and a notice is toasted; an
            // empty phone stays editable and no notice is shown.
            if (contact.getPhone().length() > 0) {
                activity.phoneEdit.setEnabled(false);
                anyEnabled = true;
            }
            if (anyEnabled) {
                ErrorReporter.show(getActivity(),
                        "您不能修改自己的手机号码");
            }
        } else {
            activity.relationSpinner
                    .setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.common_spinner_dropdown_item,
                            android.R.id.text1, activity.getResources()
                            .getStringArray(R.array.contact_relation)));
            // This reads activity.contact, which is set earlier in this method, so that assignment
            // must stay above. The list starts at relation code 2: code 2 selects position 0 and
            // code 3 selects position 1.
            activity.relationSpinner.setSelection(activity.contact.getRelation()
                    .getCode() - 2);
        }

        ViewAnimUtil.setHidden(activity.contentView, false);
    }

    private String contactId;
}
