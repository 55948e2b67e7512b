package com.pridalix.wfus.view.Tools;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridalix.wfus.R;

import java.util.List;
import java.util.Locale;

/**
 * One column of the area picker (a ListView): the names, with the selected row highlighted
 * (-1 = none), and the first row of each index letter for the side bar.
 */
public class CityAdapter extends BaseAdapter implements SectionIndexer {

    private final Context context;
    private List<CountrySortModel> list;
    private int positionSelect = -1;

    public CityAdapter(Context context, List<CountrySortModel> list) {
        this.context = context;
        this.list = list;
    }

    /** Shows another list (e.g. search results); the selection is kept. */
    public void updateListView(List<CountrySortModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setPositionSelect(int positionSelect) {
        this.positionSelect = positionSelect;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public CountrySortModel getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_city_home, parent, false);
        }
        TextView name = convertView.findViewById(R.id.country_name);
        RelativeLayout container = convertView.findViewById(R.id.rl_container);
        name.setText(list.get(position).countryName);
        if (position == positionSelect) {
            name.setTextColor(ContextCompat.getColor(context, R.color.color_72C031));
            container.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        } else {
            name.setTextColor(ContextCompat.getColor(context, R.color.color_141414));
            container.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
        }
        return convertView;
    }

    /** The first row whose index letter is sectionChar, or -1. */
    @Override
    public int getPositionForSection(int sectionChar) {
        for (int i = 0; i < getCount(); i++) {
            String letters = list.get(i).sortLetters;
            if (letters != null && letters.length() > 0
                    && letters.toUpperCase(Locale.US).charAt(0) == sectionChar) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        String letters = list.get(position).sortLetters;
        return letters == null || letters.length() == 0 ? -1 : letters.toUpperCase(Locale.US).charAt(0);
    }

    @Override
    public Object[] getSections() {
        return null;
    }
}
