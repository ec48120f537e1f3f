/*
 * Base for single-list screens. A subclass passes its title to the constructor, implements call()
 * to fetch data and adapter() to turn the result into rows, and calls load() from onCreate. load()
 * runs call() inside a LoadingAsyncTask and sets the adapter in onSuccess, so the list is filled
 * only after a successful fetch.
 */
package com.talvetor.htmlclient.palmhospital.shanghaishiyuan;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.talvetor.guahao.util.LoadingAsyncTask;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

/**
 * A screen whose one list is filled, by load(), with the adapter() of what call() returns.
 */
@ContentView(R.layout.activity_record_list)
public abstract class RecordListActivity<T> extends BackBaseActivity {
    @InjectView(R.id.record_list)
    protected ListView listView;
    @InjectView(R.id.record_empty)
    protected View emptyView;

    protected RecordListActivity(int title) {
        super(title, 0);
    }

    protected abstract T call() throws Exception;

    protected abstract ListAdapter adapter(T result);

    protected void load() {
        new LoadingAsyncTask<T>(this) {
            @Override
            public T call() throws Exception {
                // The class name is needed: a bare call() here would be the task's own call() and
                // would recurse without end.
                return RecordListActivity.this.call();
            }

            @Override
            protected void onSuccess(T result) throws PackageManager.NameNotFoundException {
                super.onSuccess(result);
                listView.setAdapter(adapter(result));
            }
        }.execute();
    }
}
