/*
 * Settings screen whose rows open three other activities, while the version row asks the server
 * whether a newer build exists. onViewCreated makes this fragment the click listener of every row,
 * and onClick routes by view id. onResume refreshes the area label from the stored city each time
 * the screen comes back, so a city picked in CurrentAreaChooseActivity shows on return. The
 * version check runs a LoadingAsyncTask whose call fetches VersionInfo and whose onSuccess
 * compares it with the installed build.
 */
package com.talvetor.guahao.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.inject.Inject;
import com.talvetor.guahao.server.api.ServerApi;
import com.talvetor.guahao.server.entity.VersionInfo;
import com.talvetor.guahao.util.ErrorReporter;
import com.talvetor.guahao.util.LoadingAsyncTask;
import com.talvetor.htmlclient.palmhospital.shanghaishiyuan.CurrentAreaChooseActivity;
import com.talvetor.htmlclient.palmhospital.shanghaishiyuan.HospListActivity;
import com.talvetor.htmlclient.palmhospital.shanghaishiyuan.R;
import com.talvetor.htmlclient.palmhospital.shanghaishiyuan.RegisterHelpActivity;

import roboguice.inject.InjectView;

public class SettingFragment extends BaseFragment implements View.OnClickListener {
    @Inject
    private ServerApi mStub;
    @InjectView(R.id.setting_area)
    private TextView areaView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_setting, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every id listed must exist in fragment_setting, or findViewById returns null and
        // setOnClickListener fails.
        for (int id : new int[] { R.id.setting_area, R.id.setting_hosp_list, R.id.setting_help, R.id.setting_version }) {
            view.findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read on every resume rather than once, so the label follows changes made in other
        // screens; getCurrentCity must not return null here.
        areaView.setText(getString(R.string.current_area_fmt, mStub.getCurrentCity().getAreaName()));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.setting_area:
            startActivity(new Intent(getActivity(), CurrentAreaChooseActivity.class));
            break;
        case R.id.setting_hosp_list:
            startActivity(new Intent(getActivity(), HospListActivity.class));
            break;
        case R.id.setting_help:
            startActivity(new Intent(getActivity(), RegisterHelpActivity.class));
            break;
        // The version row has no case of its own: setting_version, and any other unmatched id,
        // starts the check.
        default:
            checkVersion();
            break;
        }
    }

    private void checkVersion() {
        new LoadingAsyncTask<VersionInfo>(getActivity()) {
            public VersionInfo call() throws Exception {
                return mStub.getVersionInfo();
            }

            @Override
            protected void onSuccess(final VersionInfo info) throws PackageManager.NameNotFoundException {
                super.onSuccess(info);
                int current = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionCode;
                // Only a strictly higher server code counts as new: server 12 with installed 12
                // shows the up-to-date toast, while server 13 opens the dialog.
                if (info.getVersionCode() <= current) {
                    ErrorReporter.showToastRes(getActivity(), R.string.version_latest);
                    return;
                }
                new AlertDialog.Builder(getActivity()).setMessage(getString(R.string.version_new_fmt, info.getVersionName()))
                        .setPositiveButton(R.string.version_download, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // The URL goes to whatever app handles ACTION_VIEW; the cancel
                                // button's null listener just dismisses the dialog.
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(info.getUrl())));
                            }
                        }).setNegativeButton(android.R.string.cancel, null).show();
            }
        }.execute();
    }
}
