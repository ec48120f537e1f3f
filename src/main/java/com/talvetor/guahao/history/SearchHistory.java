/*
 * Keeps past search queries in a recent-suggestions provider so the search dialog can offer them
 * again; save writes one query under the same authority and mode that the constructor registers.
 */
package com.talvetor.guahao.history;

import android.content.Context;
import android.content.SearchRecentSuggestionsProvider;
import android.provider.SearchRecentSuggestions;

/**
 * The queries searched so far, which the search dialog offers back as suggestions
 * (searchSuggestAuthority in res/xml/searchable.xml).
 */
public class SearchHistory extends SearchRecentSuggestionsProvider {

    public static final String AUTHORITY = "com.talvetor.htmlclient.palmhospital.shanghaishiyuan.history";

    public SearchHistory() {
        setupSuggestions(AUTHORITY, DATABASE_MODE_QUERIES);
    }

    public static void save(Context context, String query) {
        // Query-only mode stores a single line per entry, so the second line is null.
        new SearchRecentSuggestions(context, AUTHORITY, DATABASE_MODE_QUERIES).saveRecentQuery(query, null);
    }
}
