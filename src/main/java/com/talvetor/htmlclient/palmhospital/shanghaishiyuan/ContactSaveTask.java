/*
 * Saves a contact in the background and closes the update screen with RESULT_OK. For the user's
 * own contact, saveContact first copies the name, ID card and phone into the personal info. It
 * then adds the contact when it has no id yet, or updates it otherwise.
 */
package com.talvetor.htmlclient.palmhospital.shanghaishiyuan;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;

import com.google.inject.Inject;
import com.talvetor.guahao.server.entity.ContactEntity;
import com.talvetor.guahao.server.entity.PersonalInfo;
import com.talvetor.guahao.server.exception.OperationFailedException;
import com.talvetor.guahao.util.ErrorReporter;
import com.talvetor.guahao.util.LoadingAsyncTask;

import org.json.JSONException;

class ContactSaveTask extends LoadingAsyncTask {
    final UpdateContactActivity activity;

    @Override
    public Object call() throws OperationFailedException, JSONException {

        return saveContact();
    }

    @Override
    protected void onSuccess(Object result) throws PackageManager.NameNotFoundException {

        onContactSaved((String) result);
    }

    public ContactSaveTask(UpdateContactActivity activity, Activity context, ContactEntity contact) {
        super(context);
        this.activity = activity;
        this.context = context;
        this.contact = contact;
    }

    public String saveContact() throws OperationFailedException, JSONException {

        // the user's own contact also updates the personal info
        if (contact.isSelf()) {
            // Personal info is saved before the contact itself, so if the contact call throws, the
            // personal info change has already been stored.
            PersonalInfo info = activity.mStub.getPersonalInfo();
            info.setName(contact.getName());
            info.setIdCard(contact.getIdCard());
            info.setPhone(contact.getPhone());
            activity.mStub.savePersonalInfo(info);
        }
        // A null id selects addContact; any id updates the existing record with a null second
        // argument.
        if (contact.getId() == null) {
            activity.mStub.addContact(contact);
        } else {
            activity.mStub.updateContact(contact, null);
        }
        return null;
    }

    /**
     * Toasts success, returns RESULT_OK to the caller and finishes; this runs only after
     * saveContact completed without throwing.
     */
    protected void onContactSaved(String result) throws PackageManager.NameNotFoundException {
        super.onSuccess(result);
        ErrorReporter.show(context, "更新联系人成功");
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    private ContactEntity contact;
    private Activity context;
    @Inject
    private Application mApplication;

}
