package com.talvetor.htmlclient.palmhospital.shanghaishiyuan;

import java.util.TimerTask;

/**
 * Ends the double-back window of the home screen 2000 ms after the first back press. A TimerTask
 * runs only once, so it hands the home screen a fresh task for the next window.
 */
class ExitTask extends TimerTask {
    private final HomeActivity activity;

    ExitTask(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.exitTask = new ExitTask(activity);
        activity.backPressedOnce = false;
    }
}
