package com.talvetor.htmlclient.palmhospital.shanghaishiyuan.application;

import android.content.Context;

import java.io.ObjectOutputStream;

/**
 * Writes the application's current userData to the private file "userData", replacing its content;
 * errors are only printed.
 */
class SaveUserDataTask implements Runnable {

	final PalmHospitalApplication application;

	SaveUserDataTask(PalmHospitalApplication application) {
		this.application = application;
	}

	@Override
	public void run() {
		// One save at a time: two threads writing the same file at once could mix their bytes.
		synchronized (this.application) {
			try (ObjectOutputStream objOutStream = new ObjectOutputStream(
					this.application.openFileOutput("userData", Context.MODE_PRIVATE))) {
				objOutStream.writeObject(this.application.userData);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
