/*
 * Runs as a LoadingAsyncTask. call() asks the injected ServerApi for a key built from the order
 * string given to the constructor, passes that key to a new com.alipay.android.app.sdk.a together
 * with the activity and a main-looper Handler, and returns its string result. On success the
 * string is stored and handed to the listener, if there is one. On failure the exception goes to
 * that listener instead. b() and c() only read the stored string, so they work only after a
 * success.
 */
package com.alipay.android.a;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.google.inject.Inject;
import com.talvetor.guahao.server.api.ServerApi;
import com.talvetor.guahao.server.exception.OperationFailedException;
import com.talvetor.guahao.util.LoadingAsyncTask;

import org.json.JSONException;

public class a extends LoadingAsyncTask{

    /**
     * Stays null until a success arrives, so b() and c() use null to mean no result yet and throw
     * IllegalStateException.
     */
    private String c_3 = null;
    private String a;
    private b b;
    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread whichever
     * thread builds this task.
     */
    private final Handler d = new Handler(Looper.getMainLooper());
    @Inject
    private ServerApi mStub;

    @Override
    public Object call() throws OperationFailedException, JSONException {
        return a();
    }

    @Override
    protected void onSuccess(Object t) throws PackageManager.NameNotFoundException {
        a((String)t);
    }
    
    public a(Activity activity, String orderInfo, b listener){
        super(activity);
        a = orderInfo;
        b = listener;
    }

    public String a() throws OperationFailedException, JSONException {
        String key = mStub.getAppKey(a);
        return new com.alipay.android.app.sdk.a(getActivity(), d).a(key);
    }

    protected void a(String result) throws PackageManager.NameNotFoundException {
        // The base handling runs first, then the result is stored before the listener is told, so
        // a listener can call b() or c() from inside its callback.
        super.onSuccess(result);
        c_3 = result;
        if (b != null) {
            b.a(this, result);
        }
    }
    
    @Override
    protected void onException(Exception e) {
        super.onException(e);
        if(b != null){
            b.a(this, e);
        }
    }
    
    public boolean b(){
        if(c_3 == null){
            throw new IllegalStateException("支付未完成，无法获取状态");
        }
        return c.c(c_3);
    }
    
    public String c(){
        if(c_3 == null){
            throw new IllegalStateException("支付未完成，无法获取状态");
        }
        return c.d(c_3);
    }
}
