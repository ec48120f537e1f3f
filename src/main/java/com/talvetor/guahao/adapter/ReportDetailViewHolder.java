/*
 * Groups the title TextView and the LinearLayout that receives the rebuilt rows, plus the adapter
 * that made it.
 */
package com.talvetor.guahao.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

final class ReportDetailViewHolder
{
  public TextView titleView;
  public LinearLayout columnLayout;
  final ReportDetailAdapter adapter;

  ReportDetailViewHolder(ReportDetailAdapter adapter)
  {
    this.adapter = adapter;
  }
}
