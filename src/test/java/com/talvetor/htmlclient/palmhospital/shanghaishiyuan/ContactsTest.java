/*
 * Drives the contacts screen opened from the personal center, using the stub hospital server: the
 * list rows, the add, edit and delete forms, SMS phone verification and the account holder's own
 * entry. setUp logs in through the injected ServerApi before any screen is built. It then follows
 * the personal center's contacts button to the chooser and waits for the three stored contacts, so
 * every test starts from the same list. The helpers open rows as activities started for a result
 * and fill in and submit forms. Results are then read from the server's JSON data, so assertions
 * check what was stored and not only what the screen shows.
 */
package com.talvetor.htmlclient.palmhospital.shanghaishiyuan;

import static com.talvetor.htmlclient.palmhospital.shanghaishiyuan.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.talvetor.guahao.server.api.ServerApi;
import com.talvetor.stub.server.HospitalServer;
import com.talvetor.test.Background;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import roboguice.RoboGuice;

/** The account's contacts from the personal center. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {

    /**
     * The chooser built in setUp; open() reads the next activity that it started for a result.
     */
    private ContactChooseActivity chooser;
    /**
     * The contact list, taken as the first child of the chooser's container view rather than found
     * by an id.
     */
    private ListView list;

    /**
     * The login runs before any activity is built, so the personal center and the chooser start
     * with a session.
     */
    @Before
    public void setUp() throws Exception {
        HospitalServer.ensureStarted();
        RoboGuice.getInjector(RuntimeEnvironment.getApplication()).getInstance(ServerApi.class)
                .login("13800138000", "123456");
        PersonalCenterActivity center = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        // Robolectric only records the started intent; the chooser is built from that intent so
        // that any extras the personal center sets reach it.
        center.findViewById(R.id.personal_center_contacts).performClick();
        chooser = Robolectric.buildActivity(ContactChooseActivity.class, shadowOf(center).getNextStartedActivity())
                .setup().get();
        list = (ListView) ((ViewGroup) chooser.findViewById(R.id.container)).getChildAt(0);
        // Waits for the fixture's three contacts to load; later counts build on this, so one added
        // contact gives rows(4).
        rows(3);
    }

    private void rows(int n) throws Exception {
        // Waits for exactly n rows, not a minimum, so a list with one row too many keeps waiting
        // just as one with too few does.
        Background.waitUntil(() -> list.getAdapter().getCount() == n);
    }

    /** Taps the row and opens the screen it starts for a result. */
    private <T extends Activity> T open(int position, Class<T> expected) {
        // Clicks by position alone with a null row view; the chooser decides from the row which
        // screen to start.
        list.performItemClick(null, position, position);
        Intent intent = shadowOf(chooser).getNextStartedActivityForResult().intent;
        // Fails if the row started a different screen, so which screen a contact opens (the edit
        // form or phone verification) is itself part of each test.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    private static UpdateContactActivity loaded(UpdateContactActivity edit) throws Exception {
        // The edit form makes contentView visible only after its contact has loaded, so waiting on
        // that visibility stands for waiting on the load.
        Background.waitUntil(() -> edit.contentView.getVisibility() == View.VISIBLE);
        return edit;
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static void submit(Activity activity, String refusal) throws Exception {
        // Cleared first, so a toast left by an earlier step cannot end the wait below.
        ShadowToast.reset();
        activity.findViewById(R.id.actionbar_next_step).performClick();
        // Ends when the form finishes or shows the given refusal; callers pass an empty refusal
        // where success is expected, and the wait then normally ends with the activity finishing.
        Background.waitUntil(() -> activity.isFinishing() || refusal.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static JSONObject stored(String name) throws Exception {
        // Reads the first account's contacts straight from the stub server's data; the tests treat
        // that account as the logged-in one.
        JSONArray contacts = HospitalServer.data().getJSONArray("accounts").getJSONObject(0).getJSONArray("contacts");
        for (int i = 0; i < contacts.length(); i++) {
            if (contacts.getJSONObject(i).getString("name").equals(name)) {
                return contacts.getJSONObject(i);
            }
        }
        // Null when no contact has that name, which is how the deletion is checked.
        return null;
    }

    @Test
    public void listAddUpdateAndDelete() throws Exception {
        View self = row(list, 0);
        assertEquals("王建国", text(self, R.id.contact_item_name));
        assertEquals("本人", text(self, R.id.contact_item_relation));
        assertEquals("男", text(self, R.id.contact_item_sex));
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.contact_item_verify).getVisibility());
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.contact_item_verify).getVisibility());
        // the self row, reused for a contact that needs verification, shows its flag again
        View reused = list.getAdapter().getView(1, self, list);
        assertEquals(View.VISIBLE, reused.findViewById(R.id.textVerifyFlag).getVisibility());

        // The chooser's next-step button opens the empty add form for a result.
        chooser.findViewById(R.id.actionbar_next_step).performClick();
        Intent add = shadowOf(chooser).getNextStartedActivityForResult().intent;
        UpdateContactActivity form = Robolectric.buildActivity(UpdateContactActivity.class, add).setup().get();
        type(form, R.id.update_contact_name, "王大山");
        ((Spinner) form.findViewById(R.id.update_contact_relation)).setSelection(0);
        type(form, R.id.update_contact_card_no, "310106195501011234");
        type(form, R.id.update_contact_phone, "13700137000");
        submit(form, "");
        JSONObject added = stored("王大山");
        assertEquals("PARENT", added.getString("relation"));
        assertEquals("MALE", added.getString("sex"));
        // A newly added contact is stored unverified.
        assertFalse(added.getBoolean("verified"));
        // The result is handed back by hand because the two activities were built separately; the
        // chooser then reloads and shows four rows.
        shadowOf(chooser).receiveResult(add, Activity.RESULT_OK, null);
        rows(4);

        // Position 2 after the add holds the contact whose stored fields are checked here;
        // loaded() waits because the form fills them in the background.
        UpdateContactActivity edit = loaded(open(2, UpdateContactActivity.class));
        assertEquals("李梅", text(edit.contentView, R.id.update_contact_name));
        assertEquals("310110197805061242", text(edit.contentView, R.id.update_contact_card_no));
        assertEquals("上海市上海市杨浦区示范路2号", text(edit.contentView, R.id.update_contact_address));
        assertEquals("配偶", edit.relationSpinner.getSelectedItem());
        // Only the phone is changed; the stored contact is then expected to have the new number
        // and to be unverified.
        type(edit, R.id.update_contact_phone, "13700137002");
        submit(edit, "");
        assertEquals("更新联系人成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13700137002", stored("李梅").getString("phone"));
        assertFalse(stored("李梅").getBoolean("verified"));

        UpdateContactActivity delete = loaded(open(2, UpdateContactActivity.class));
        // Deleting asks for confirmation first, and the contact is gone from the server only after
        // the dialog's positive button.
        delete.findViewById(R.id.update_contact_delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Background.waitUntil(delete::isFinishing);
        assertNull(stored("李梅"));
    }

    @Test
    public void unverifiedContactVerifiesItsPhoneWithTheSmsCode() throws Exception {
        // Row 1 is the contact that needs verification, and it opens the phone verification screen
        // instead of the edit form.
        ContactVerifyPhoneActivity verify = open(1, ContactVerifyPhoneActivity.class);
        verify.findViewById(R.id.verify_phone_send_code).performClick();
        // The code is sent in the background; the stub server keeps the last code for each phone,
        // read here in place of the SMS.
        Background.waitUntil(() -> HospitalServer.lastSmsCode("13800138001") != null);
        String code = HospitalServer.lastSmsCode("13800138001");

        // Picks a wrong code that always differs from the real one, so the refusal path is always
        // run.
        type(verify, R.id.verify_phone_code, code.equals("000000") ? "111111" : "000000");
        submit(verify, "短信验证码错误");
        assertFalse(verify.isFinishing());
        type(verify, R.id.verify_phone_code, code);
        submit(verify, "");
        assertEquals("验证成功", ShadowToast.getTextOfLatestToast());
        // Success is confirmed on the stored contact, not only by the toast.
        assertTrue(stored("王小雨").getBoolean("verified"));
    }

    @Test
    public void ownPhoneCannotBeChangedButSavingUpdatesPersonalInfo() throws Exception {
        // Reset before opening, so the toast checked below can only come from opening the account
        // holder's own entry.
        ShadowToast.reset();
        UpdateContactActivity self = loaded(open(0, UpdateContactActivity.class));
        assertFalse(self.phoneEdit.isEnabled());
        assertEquals("您不能修改自己的手机号码", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, self.findViewById(R.id.update_contact_delete).getVisibility());

        // Saving the renamed own entry is expected to rename the account itself, while its contact
        // keeps the account's phone.
        type(self, R.id.update_contact_name, "王建华");
        submit(self, "");
        JSONObject account = HospitalServer.data().getJSONArray("accounts").getJSONObject(0);
        assertEquals("王建华", account.getString("name"));
        assertEquals("13800138000", stored("王建华").getString("phone"));
    }
}
