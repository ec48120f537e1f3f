/*
 * SearchHospitalListFragment calls it after each load with the hospitals and that list's size.
 */
package com.talvetor.guahao.fragment;

import java.util.List;

/**
 * Told when a search list fragment has loaded its results.
 */
public interface OnResultsLoadedListener<T> {
    void onResultsLoaded(List<T> results, int resultCount);
}
