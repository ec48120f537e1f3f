/*
 * Runs one step of a stepwise diagnosis. A type of 0 starts from the activity's symptom, and any
 * other type saves the entry on top of the activity's diagnose stack. A returned entry with status
 * "0" is pushed onto that stack and shown, so the next step saves it. Any other status opens
 * DiagnoseResultActivity with the entry as an extra and waits for a result under request code 1.
 */
package com.talvetor.htmlclient.palmhospital.shanghaishiyuan;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.talvetor.guahao.server.entity.DiagnoseEntity;
import com.talvetor.guahao.server.exception.OperationFailedException;
import com.talvetor.guahao.util.LoadingAsyncTask;

import org.json.JSONException;

class DiagnoseTask extends LoadingAsyncTask {
	final DiagnoseChooseActivity activity;
	private int type;

	@Override
	public Object call() throws OperationFailedException,
			JSONException {
		return loadDiagnose();
	}

	@Override
	protected void onSuccess(Object t) throws PackageManager.NameNotFoundException {
		handleDiagnose((DiagnoseEntity) t);
	}

	protected DiagnoseTask(
			DiagnoseChooseActivity activity,
			Activity context, int type) {
		super(context);
		this.activity = activity;
		this.type = type;
	}

	public DiagnoseEntity loadDiagnose()
			throws OperationFailedException, JSONException {
		// For example, type 0 queries by symptom. Type 1 or -5 both take the else branch and save
		// the entry read by peek(), so a step should already have been pushed.
		if (0 == this.type)
			return this.activity.mStub
					.queryDiagnoseBySymptom(this.activity.symptom);
		else
			return this.activity.mStub
					.saveDiagnose(this.activity.diagnoseStack
							.peek());
	}

	protected void handleDiagnose(DiagnoseEntity diagnose)
			throws PackageManager.NameNotFoundException {
		super.onSuccess(diagnose);
		// A null result changes nothing on screen, and only the base success step runs.
		if (diagnose != null) {
			// "0" means the diagnosis continues with another step
			if ("0".equals(diagnose.status)) {
				this.activity.diagnoseStack.add(diagnose);
				this.activity.showDiagnose(diagnose);
			} else {
				Intent intent = new Intent(this.activity,
						DiagnoseResultActivity.class);
				intent.putExtra("DIAGNOSE", diagnose);
				this.activity.startActivityForResult(intent, 1);
			}
		}
	}
}
