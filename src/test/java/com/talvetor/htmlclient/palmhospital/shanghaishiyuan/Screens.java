/*
 * Static helpers the activity tests share for moving between screens in Robolectric. home builds
 * HomeActivity and homeButton clicks an entry on its grid. next takes the intent the current
 * activity last started, checks which activity it resolves to and builds that activity from it.
 * row and text read list rows and text views. dialog waits for an alert dialog that is not a
 * ProgressDialog, and press clicks its positive button.
 */
package com.talvetor.htmlclient.palmhospital.shanghaishiyuan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.talvetor.test.Background;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** Navigation shared by the tests. */
class Screens {

    /** The home screen, past the first-open guide. */
    static HomeActivity home() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Takes the intent the home screen starts on first open, so a later call to next gets the
        // button's intent rather than the guide's.
        shadowOf(home).getNextStartedActivity();
        return home;
    }

    /** Clicks the home grid button with this title and opens what it starts. */
    static <T extends Activity> T homeButton(HomeActivity home, int titleId, Class<T> expected) {
        GridView grid = (GridView) home.findViewById(R.id.btn_grid);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // The item is compared with equals against the boxed int titleId, so the grid's items
            // must be Integer resource ids. There is no break, so every matching position is
            // clicked; if nothing matches, no click happens.
            if (grid.getAdapter().getItem(i).equals(titleId)) {
                grid.performItemClick(null, i, i);
            }
        }
        return next(home, expected);
    }

    static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Resolving through the package manager makes this check work for implicit intents too,
        // not only for intents that name a component.
        assertEquals(expected.getName(), from.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        // The same intent is passed so that its extras reach the new activity; setup runs it
        // through create, start and resume.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    static View row(ListView list, int position) {
        // A null convertView makes the adapter build a fresh row, so this works even when the
        // ListView has not been laid out and has no child views.
        return list.getAdapter().getView(position, null, list);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The latest dialog once it is not a loading dialog. */
    static AlertDialog dialog() throws Exception {
        // ProgressDialog extends AlertDialog, so while something is loading it is the latest
        // dialog; the wait skips past it.
        Background.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Clearing the record means a later call waits for a newer dialog instead of returning
        // this one at once.
        ShadowAlertDialog.reset();
        return dialog;
    }

    static void press(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs whatever the click posted to the main looper before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
