package com.talvetor.htmlclient.palmhospital.shanghaishiyuan;

import com.github.rtyley.android.sherlock.roboguice.activity.RoboSherlockActivity;

/**
 * Base of the screens that need RoboGuice injection and the Sherlock action bar but host no
 * support fragments. Subclasses reach the action bar through getSupportActionBar().
 */
public class BaseActivity extends RoboSherlockActivity {
}
