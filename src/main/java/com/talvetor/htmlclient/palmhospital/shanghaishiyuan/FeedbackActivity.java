package com.talvetor.htmlclient.palmhospital.shanghaishiyuan;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

/**
 * Sends the chosen feedback type, the content and the contact text through FeedbackTask.
 */
@ContentView(R.layout.activity_feedback)
public class FeedbackActivity extends BackBaseActivity {
    @InjectView(R.id.feedback_type)
    private Spinner typeSpinner;
    @InjectView(R.id.feedback_content)
    private EditText contentText;
    @InjectView(R.id.feedback_contact)
    private EditText contactText;

    public FeedbackActivity() {
        super(R.string.feedback_title, 0);
    }

    @Override
    public void onClick(View v) {
        new FeedbackTask(this, this, typeSpinner.getSelectedItem().toString(),
                contentText.getText().toString(), contactText.getText().toString()).execute();
    }
}
