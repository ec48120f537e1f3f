/*
 * Keeps recommended department names as one newline-joined string in the private "triage"
 * preferences. remember writes new names in front, keeps older names behind them and drops
 * repeats. onPageShown reads the string back into HospDep rows that carry only a name.
 */
package com.talvetor.guahao.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.ListFragment;

import com.talvetor.guahao.adapter.HospDepAdapter;
import com.talvetor.guahao.server.entity.Department;
import com.talvetor.guahao.server.entity.HospDep;

import java.util.ArrayList;
import java.util.List;

/**
 * The recommend page of 分诊: the departments that the user's triages recommended, newest first.
 */
public class RecommendFragment extends ListFragment {

    private static final String PREFS = "triage";
    private static final String KEY = "recommend_depts";

    public static RecommendFragment newInstance() {
        return new RecommendFragment();
    }

    /** Puts the departments a triage recommended at the top of the page. */
    public static void remember(Context context, List<Department> depts) {
        // Worked case: saved "B\nC" and new [A, B] give [A, B], then C is added and the stored B
        // is skipped, so the result is "A\nB\nC". Repeats within depts itself are not removed, and
        // a name must not contain a newline or it will split into two entries.
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        List<String> names = new ArrayList<String>();
        for (Department dept : depts) {
            names.add(dept.getName());
        }
        // Nothing saved gives "", which splits into one empty string that the length check skips.
        for (String name : prefs.getString(KEY, "").split("\n")) {
            if (name.length() > 0 && !names.contains(name)) {
                names.add(name);
            }
        }
        // commit writes at once, so a following onPageShown sees the new list.
        prefs.edit().putString(KEY, android.text.TextUtils.join("\n", names)).commit();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This text shows whenever the saved list has no names.
        setEmptyText("完成分诊后，这里列出为您推荐的科室");
        onPageShown();
    }

    /** Reloads the page, since a triage may have finished since it was last shown. */
    public void onPageShown() {
        List<HospDep> deps = new ArrayList<HospDep>();
        // Needs the fragment attached, because getActivity() supplies the preferences.
        String saved = getActivity().getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, "");
        for (String name : saved.split("\n")) {
            if (name.length() > 0) {
                HospDep dep = new HospDep();
                // Only the name is filled in; other HospDep fields keep their defaults.
                dep.name = name;
                deps.add(dep);
            }
        }
        // A new adapter is built on every call, so each reload shows the current saved list.
        setListAdapter(new HospDepAdapter(getActivity(), deps));
    }
}
