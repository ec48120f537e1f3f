package com.talvetor.htmlclient.palmhospital.shanghaishiyuan;

import com.github.rtyley.android.sherlock.roboguice.activity.RoboSherlockFragmentActivity;

/**
 * Base of the registration screens. Besides RoboGuice injection and the Sherlock action bar it
 * offers getSupportFragmentManager(), which the fragment-hosting screens and DoctorAdapter's
 * schedule dialog depend on.
 */
public class GuahaoBaseActivity extends RoboSherlockFragmentActivity {
}
