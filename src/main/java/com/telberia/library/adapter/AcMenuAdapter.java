/*
 * Shows each string of a list as a text row: a row is inflated once, its text view is cached in a
 * holder stored as the view's tag, and reused rows only reset the text.
 */
package com.telberia.library.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telberia.library.R;

import java.util.List;

public class AcMenuAdapter extends AcBaseAdapter<String> {

    public AcMenuAdapter(List<String> mDatas, Context context) {
        super(mDatas, context);
    }

    @Override
    public View getView(View convertView, String item, int position) {
        final ViewHolder holder;
        if (null == convertView) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.ac_item_content, (ViewGroup) null);
            holder.tvContent = (TextView) convertView.findViewById(R.id.tv_content);
            convertView.setTag(holder);
        } else {
            // Assumes the recycled view was built by the branch above, so its tag holds a
            // ViewHolder.
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvContent.setText(item);
        return convertView;
    }

    private final class ViewHolder {
        TextView tvContent;
    }

}
