/*
 * Renders each ReportDetailEntity as a title above a column of name/value rows, one row per entry
 * in its items list. getView reuses an inflated layout when given one, but clears and rebuilds the
 * column's rows on every call, so the row count always matches the current item. A second pass
 * fills each row's name and value text. It then appends inline image spans chosen from the entry's
 * flag string, first report_up or report_down, then report_positive or report_negative.
 */
package com.talvetor.guahao.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvetor.guahao.server.entity.ReportDetailEntity;
import com.talvetor.htmlclient.palmhospital.shanghaishiyuan.R;

import java.util.List;

public class ReportDetailAdapter extends BaseListAdapter<ReportDetailEntity> {

  public ReportDetailAdapter(Activity context, List<ReportDetailEntity> list) {
    super(context, list);
  }

  public View getView(int position, View view, ViewGroup parent) {
    // A fresh holder is made on each call and never stored as a tag, so the two findViewById
    // lookups below run for recycled rows too.
    ReportDetailViewHolder holder = new ReportDetailViewHolder(this);

    if (view == null) {

      view = this.inflater.inflate(R.layout.report_detail_list_item, null);
    }

    holder.titleView = (TextView) view.findViewById(R.id.report_detail_title);

    holder.columnLayout = ((LinearLayout) view.findViewById(R.id.report_detail_column));

    // Clearing first drops the rows left from whatever item a recycled view showed before; without
    // it rows from earlier items would pile up.
    holder.columnLayout.removeAllViews();

    // one row with two text columns per detail item
    for (int i = 0; i < this.list.get(position).items.size(); i++) {
      // Each row is a horizontal LinearLayout with the name TextView at child 0 and the value
      // TextView at child 1, the order the fill loop reads them back in.
      LinearLayout rowLayout = new LinearLayout(this.activity);
      ViewGroup.LayoutParams rowParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
          ViewGroup.LayoutParams.WRAP_CONTENT);
      rowLayout.setLayoutParams(rowParams);
      rowLayout.setOrientation(LinearLayout.HORIZONTAL);

      TextView nameText = new TextView(this.activity);
      nameText.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
          ViewGroup.LayoutParams.WRAP_CONTENT));
      nameText.setTextColor(this.activity.getResources().getColor(R.color.report_list_gray));
      TextView valueText = new TextView(this.activity);
      valueText.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
          ViewGroup.LayoutParams.WRAP_CONTENT));
      valueText.setTextColor(this.activity.getResources().getColor(R.color.report_list_gray));

      rowLayout.addView(nameText);
      rowLayout.addView(valueText);
      holder.columnLayout.addView(rowLayout);
    }

    holder.titleView.setText(
        this.list.get(position).title);
    // The child count equals items.size() because the column was just rebuilt, so index j lines up
    // with items.get(j). An item with 3 entries gives 3 rows, j from 0 to 2.
    for (int j = 0; j < holder.columnLayout.getChildCount(); j++) {
      LinearLayout linearLayout = (LinearLayout) holder.columnLayout.getChildAt(j);

      ((TextView) linearLayout.getChildAt(0)).setText(
          this.list.get(position).items.get(j)
              .name);

      TextView textView = (TextView) linearLayout.getChildAt(1);
      textView.setText(this.list.get(position).items
          .get(j).value);

      String flag = this.list.get(position).items
          .get(j).flag;
      // Entries with a null or empty flag keep plain text and skip straight to the next row.
      if ((flag == null) || ("".equals(flag)))
        continue;
      // The arrow check and the key check are separate, so one flag can add two images. For
      // example, a flag containing arrows_1 and key_0 appends the up image and then the negative
      // image. arrows_1 wins if both arrow markers appear.
      if (flag.contains("arrows_1")) {
        Bitmap upBitmap = BitmapFactory.decodeResource(this.activity.getResources(),
            R.drawable.report_up);
        // Span 2..10 covers "reportup", 8 chars after two spaces, so the image replaces the word
        // and leaves a gap.
        SpannableString upText = new SpannableString("  reportup");
        upText.setSpan(new ImageSpan(this.activity, upBitmap, DynamicDrawableSpan.ALIGN_BASELINE), 2, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.append(upText);
      } else if (flag.contains("arrows_0")) {
        Bitmap downBitmap = BitmapFactory.decodeResource(this.activity.getResources(),
            R.drawable.report_down);
        SpannableString downText = new SpannableString("  reportdown");
        // Same layout as the up case: the two spaces stay as text, and indices 2 to 12 cover the
        // 10 letters of reportdown, which the image replaces.
        downText.setSpan(new ImageSpan(this.activity, downBitmap, DynamicDrawableSpan.ALIGN_BASELINE), 2, 12,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.append(downText);
      }
      if (flag.contains("key_1")) {
        Bitmap positiveBitmap = BitmapFactory.decodeResource(this.activity.getResources(),
            R.drawable.report_positive);
        SpannableString positiveText = new SpannableString("  reportpositive");
        // Index 16 is 2 plus the 14 letters of reportpositive, so the whole word is covered by the
        // image.
        positiveText.setSpan(new ImageSpan(this.activity, positiveBitmap, DynamicDrawableSpan.ALIGN_BASELINE), 2, 16,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.append(positiveText);
      } else {
        // A flag with neither key marker ends here, keeping only any arrow already appended.
        if (!flag.contains("key_0"))
          continue;
        Bitmap negativeBitmap = BitmapFactory.decodeResource(this.activity.getResources(),
            R.drawable.report_negative);
        SpannableString negativeText = new SpannableString("  reportnegative");
        // reportnegative is also 14 letters, so the same 2 to 16 range covers it.
        negativeText.setSpan(new ImageSpan(this.activity, negativeBitmap, DynamicDrawableSpan.ALIGN_BASELINE), 2, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.append(negativeText);
      }
    }

    return view;
  }
}
