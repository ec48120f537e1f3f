package com.talvetor.guahao.history;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The queries searched so far, newest first, kept in the preferences "search_history".
 */
public class SearchHistory {

    private static final String QUERIES = "queries";

    public static void save(Context context, String query) {
        SharedPreferences preferences = context.getSharedPreferences("search_history", Context.MODE_PRIVATE);
        StringBuilder queries = new StringBuilder(query);
        for (String old : preferences.getString(QUERIES, "").split("\n")) {
            if (old.length() > 0 && !old.equals(query)) {
                queries.append('\n').append(old);
            }
        }
        preferences.edit().putString(QUERIES, queries.toString()).commit();
    }
}
