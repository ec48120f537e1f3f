/*
 * Lays out home buttons as rows of cells sized so the rows fill the parent's height; each cell is
 * a label with an icon drawn above it. labels and icons are parallel lists read at the same
 * position, and a label of zero or less gives a blank cell. Row height is derived from the parent
 * height, the row count and a 10 dp gap, and is cached once positive. Icon bounds come from the
 * size of one reference drawable measured in the constructor.
 */
package com.talvetor.guahao.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talvetor.htmlclient.palmhospital.shanghaishiyuan.R;

import java.util.List;

public class HomeButtonAdapter extends BaseAdapter {

    private Activity activity;
    private List<Integer> labels;
    private List<Integer> icons;
    float density;
    int rowCount = 3;
    int rowHeight = 0;
    private int iconWidth;
    private int iconHeight;

    public HomeButtonAdapter(Activity activity, List<Integer> labels,
                             List<Integer> icons) {
        this.labels = labels;
        this.icons = icons;
        this.activity = activity;
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        density = metrics.density;

        // Assumes two cells per row: 5 labels give round(2.5) = 3 rows, 6 labels give 3 rows, and
        // 4 labels give 2.
        rowCount = Math.round(labels.size() / 2.0f);

        // Decodes the icon only to read its pixel size and then recycles the bitmap; every icon's
        // bounds later use this width and height.
        Bitmap bitmap = BitmapFactory.decodeResource(this.activity
                .getResources(), R.drawable.icon_yuyue);
        iconWidth = bitmap.getWidth();
        iconHeight = bitmap.getHeight();
        bitmap.recycle();
    }

    @Override
    public int getCount() {
        return labels.size();
    }

    @Override
    public Object getItem(int position) {
        return labels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HomeButtonViewHolder viewHolder;
        int label = labels.get(position);
        if (convertView == null) {
            viewHolder = new HomeButtonViewHolder(this);
            convertView = activity.getLayoutInflater().inflate(
                    R.layout.home_button_item, null);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (HomeButtonViewHolder) convertView.getTag();
        }
        // Computed only while the cached value is not positive, and kept afterwards. For example,
        // a parent of 900 px with 3 rows and density 2 gives (900 - 40) / 3 = 286 px. If the
        // parent has not been measured yet, its height is 0 and the result is negative, so the
        // calculation runs again on the next call.
        if (rowHeight <= 0) {
            rowHeight = (parent.getHeight() - (int) ((rowCount - 1) * 10
                    * density))
                    / rowCount;
        }
        convertView.setLayoutParams(new AbsListView.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT, rowHeight));
        viewHolder.labelView = (TextView) convertView.findViewById(R.id.text1);
        // An entry with a label of zero or less is an empty cell: its text and drawables are
        // cleared so a recycled button shows nothing.
        if (label <= 0) {
            viewHolder.labelView.setText("");
            viewHolder.labelView.setCompoundDrawables(null, null, null, null);
        } else {
            viewHolder.labelView.setText(labels.get(position));
            Drawable topDrawable = activity.getResources().getDrawable(
                    icons.get(position));
            // setCompoundDrawables draws a drawable using the bounds already set on it, so the
            // bounds must be set here first.
            topDrawable.setBounds(0, 0, iconWidth, iconHeight);
            viewHolder.labelView.setCompoundDrawables(null, topDrawable, null,
                    null);
        }
        return convertView;
    }
}
