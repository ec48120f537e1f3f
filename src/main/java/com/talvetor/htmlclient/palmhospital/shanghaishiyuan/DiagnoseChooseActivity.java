package com.talvetor.htmlclient.palmhospital.shanghaishiyuan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.talvetor.guahao.server.entity.DiagnoseEntity;
import com.talvetor.guahao.server.entity.SymptomEntity;
import com.talvetor.guahao.util.ActionBarHelper;
import com.talvetor.guahao.util.IntentBuilder;

import java.util.Stack;

import roboguice.inject.ContentView;
import roboguice.inject.InjectExtra;
import roboguice.inject.InjectView;

/**
 * The question steps of a triage from one symptom: each answer is sent with its step
 * (DiagnoseTask), which pushes the next step or opens the result; back pops a step.
 */
@ContentView(R.layout.activity_diagnose_choose)
public class DiagnoseChooseActivity extends BackBaseActivity implements AdapterView.OnItemClickListener {

    private static final String EXTRA_SYMPTOM = "com.talvetor.htmlclient.palmhospital.shanghaishiyuan.extra.SYMPTOM_ENTITY";

    @InjectView(R.id.diagnose_question)
    private TextView questionView;
    @InjectView(R.id.diagnose_answers)
    private ListView answerList;
    @InjectExtra(EXTRA_SYMPTOM)
    SymptomEntity symptom;

    final Stack<DiagnoseEntity> diagnoseStack = new Stack<DiagnoseEntity>();

    public DiagnoseChooseActivity() {
        super(R.string.fenzhen, 0);
    }

    public static Intent createIntent(Activity activity, SymptomEntity symptom) {
        return new IntentBuilder(activity, DiagnoseChooseActivity.class).putSerializable(EXTRA_SYMPTOM, symptom).getIntent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBarHelper.setTitle(this, getSupportActionBar(), symptom.name);
        answerList.setOnItemClickListener(this);
        new DiagnoseTask(this, this, 0).execute();
    }

    void showDiagnose(DiagnoseEntity diagnose) {
        questionView.setText(diagnose.question);
        answerList.setAdapter(new ArrayAdapter<String>(this, R.layout.organ_list_item, diagnose.answers));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DiagnoseEntity step = diagnoseStack.peek();
        step.answer = step.answers.get(position);
        new DiagnoseTask(this, this, 1).execute();
    }

    @Override
    public void onBackPressed() {
        if (diagnoseStack.size() > 1) {
            diagnoseStack.pop();
            showDiagnose(diagnoseStack.peek());
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // the result screen went on to booking, or back from it found no question: this screen closes too
        if (requestCode == 1 && (resultCode == RESULT_OK || diagnoseStack.isEmpty())) {
            finish();
        }
    }
}
