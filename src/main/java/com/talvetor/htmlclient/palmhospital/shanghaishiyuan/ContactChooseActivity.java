/*
 * Works in two modes, fixed in onCreate by whether a caller waits for a result. In choosing mode a
 * tap returns the contact; otherwise a tap opens it in UpdateContactActivity. A contact that still
 * needs verification goes to ContactVerifyPhoneActivity first, whatever the mode. The list view is
 * built in code, and the adapter starts empty until loadContacts fills it. Any child screen that
 * returns RESULT_OK reloads the list.
 */
package com.talvetor.htmlclient.palmhospital.shanghaishiyuan;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.google.inject.Inject;
import com.talvetor.guahao.adapter.BaseListAdapter;
import com.talvetor.guahao.adapter.ContactAdapter;
import com.talvetor.guahao.adapter.ContactAdapter2;
import com.talvetor.guahao.server.api.ServerApi;
import com.talvetor.guahao.server.entity.ContactEntity;
import com.talvetor.guahao.util.ActionBarHelper;
import com.talvetor.guahao.util.IntentBuilder;
import com.talvetor.guahao.util.LoadingAsyncTask;

import java.util.List;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

/**
 * The account's contacts. Started for a result it picks one (result extra CONTACT_ENTITY);
 * otherwise a contact opens for editing. An unverified contact's phone is verified first.
 */
@ContentView(R.layout.activity_contact_choose)
public class ContactChooseActivity extends BaseActivity
        implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Request codes for the edit and verify screens; onActivityResult does not tell them apart.
     */
    private static final int REQUEST_UPDATE = 1;
    private static final int REQUEST_VERIFY = 2;

    @InjectView(R.id.container)
    private FrameLayout container;
    @Inject
    ServerApi mStub;

    private BaseListAdapter<ContactEntity> adapter;
    private boolean choosing;

    public static Intent createIntent(Activity activity) {
        return new Intent(activity, ContactChooseActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getCallingActivity is non-null only when this screen was started with
        // startActivityForResult.
        choosing = getCallingActivity() != null;
        ActionBarHelper.setCustomView(this, getSupportActionBar(), null,
                choosing ? "选择联系人" : "常用联系人", "添加", null);
        ListView listView = new ListView(this);
        container.addView(listView);
        // Each mode has its own adapter, both created empty with null and filled on load.
        adapter = choosing ? new ContactAdapter(this, null) : new ContactAdapter2(this, null);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        // Also called again from onActivityResult, replacing the adapter's data each time.
        loadContacts();
    }

    private void loadContacts() {
        new LoadingAsyncTask<List<ContactEntity>>(this) {
            @Override
            public List<ContactEntity> call() throws Exception {
                return mStub.listContacts();
            }

            @Override
            protected void onSuccess(List<ContactEntity> contacts) throws PackageManager.NameNotFoundException {
                super.onSuccess(contacts);
                adapter.setData(contacts);
            }
        }.execute();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.actionbar_home_btn) {
            finish();
        } else {
            // The add button opens UpdateContactActivity with a null contact, for a new one.
            startActivityForResult(UpdateContactActivity.createIntent(this, null), REQUEST_UPDATE);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ContactEntity contact = adapter.getItem(position);
        // Self contacts skip verification. After a verification the user must tap the contact
        // again, this time on the reloaded list, to pick or edit it.
        if (contact.isVerifyRequired() && !contact.isVerified() && !contact.isSelf()) {
            startActivityForResult(ContactVerifyPhoneActivity.createIntent(this, contact), REQUEST_VERIFY);
        } else if (choosing) {
            // The contact goes back in an intent built by IntentBuilder.withContact.
            setResult(RESULT_OK, new IntentBuilder().withContact(contact).getIntent());
            finish();
        } else {
            startActivityForResult(UpdateContactActivity.createIntent(this, contact), REQUEST_UPDATE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK from either screen triggers a reload; a cancel leaves the list as it is.
        if (resultCode == RESULT_OK) {
            loadContacts();
        }
    }
}
