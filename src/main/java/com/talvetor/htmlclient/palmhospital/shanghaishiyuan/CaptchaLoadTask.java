/*
 * Loads the captcha image for phone verification on a background task and puts the bitmap into the
 * activity's captcha image view. The request URL is built once in the constructor from the client
 * token plus the schedule id and shift id of the selected doctor and shift, so the task reflects
 * only the values present when it was created.
 */
package com.talvetor.htmlclient.palmhospital.shanghaishiyuan;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;

import com.google.inject.Inject;
import com.talvetor.guahao.server.api.ApiClient;
import com.talvetor.guahao.util.LoadingAsyncTask;

import java.io.IOException;

class CaptchaLoadTask extends LoadingAsyncTask {
  final VerifyPhoneActivity activity;

  @Override
  public Object call() throws IOException {
    return loadCaptcha();
  }

  @Override
  public void onSuccess(Object result) throws PackageManager.NameNotFoundException {
    showCaptcha((Bitmap) result);
  }

  /**
   * The field initializer that sets imageUrl to null runs before this constructor body, so the URL
   * built here is not overwritten afterwards.
   */
  protected CaptchaLoadTask(VerifyPhoneActivity activity, Activity context) {
    super(context);
    this.activity = activity;
    buildImageUrl();
  }

  private void buildImageUrl() {
    imageUrl = String.format("%s/rest/imageCode?token=%s&extend=%s_%s",
        "http://api.example:9200/app", client.getToken(),
        activity.doctorBrief.getScheduleId(),
        activity.shiftTable.getShiftId());
  }

  public Bitmap loadCaptcha() throws IOException {
    return client.loadBitmap(imageUrl);
  }

  /**
   * Runs the base success handling before the image is shown.
   */
  public void showCaptcha(Bitmap image) throws PackageManager.NameNotFoundException {
    super.onSuccess(image);
    activity.captchaImage.setImageBitmap(image);
  }

  private String imageUrl = null;
  @Inject
  private ApiClient client;
}
