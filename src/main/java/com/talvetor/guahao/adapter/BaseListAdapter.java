/*
 * Holds the list, inflater and activity that subclasses share; setData swaps the list and
 * notifies, so the view asks getCount and getView again.
 */
package com.talvetor.guahao.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * List adapter over a List of entities. Subclasses only implement getView, reading the row
 * entity from list, inflating rows with inflater and using activity for resources and
 * navigation.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected List<T> list;
    protected LayoutInflater inflater;
    protected Activity activity;

    protected BaseListAdapter(Activity activity, List<T> list) {
        this.activity = activity;
        this.list = list;
        // The inflater is made once from the activity and reused for every row.
        this.inflater = LayoutInflater.from(activity);
    }

    /**
     * Replaces the shown entries and redraws the list.
     */
    public void setData(List<T> list) {
        // The list is kept by reference, not copied, so the caller's later edits show on the next
        // redraw.
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * A null list counts as empty.
     */
    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        // Unlike getCount there is no null check here; valid positions are 0 to getCount() - 1.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift whenever setData changes the order.
        return position;
    }
}
