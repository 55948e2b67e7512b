/*
 * Keeps a replaceable item list and a context for subclasses, and answers the count, item and id
 * queries of BaseAdapter from that list. Each row request is passed on to the three-argument
 * getView with the item already fetched.
 */
package com.telberia.library.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView/GridView adapter over a list of items. Subclasses build each row in
 * getView(convertView, item, position); a null list counts as empty.
 */
public abstract class AcBaseAdapter<T> extends BaseAdapter {
    protected List<T> data;
    protected Context context;

    public AcBaseAdapter(List<T> data, Context context) {
        this.data = data;
        this.context = context;
    }

    public void setData(List<T> data) {
        this.data = data;
        // Replaces the list reference itself and asks the attached view to redraw.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it changes whenever items shift.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Looks up the item for the position first, so subclasses get it directly along with
        // convertView.
        return getView(convertView, getItem(position), position);
    }

    public abstract View getView(View convertView, T item, int position);
}
