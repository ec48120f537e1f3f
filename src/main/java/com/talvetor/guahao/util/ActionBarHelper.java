/*
 * Static helpers that adjust an ActionBarSherlock action bar. One swaps the refresh menu item for
 * a progress view. The others replace the built-in title with an inflated custom view. The title
 * and custom-view methods hide the standard title, enable custom display and return the same
 * ActionBar, so calls can chain.
 */
package com.talvetor.guahao.util;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.talvetor.htmlclient.palmhospital.shanghaishiyuan.R;

public class ActionBarHelper {

  /**
   * Returns without any change when the menu is null or has no menu_refresh item.
   */
  public static void setRefreshProgress(Menu menu, boolean refreshing) {
    if (menu != null) {
      MenuItem item = menu.findItem(R.id.menu_refresh);

      if (item != null) {
        if (refreshing) {
          item.setActionView(R.layout.actionbar_indeterminate_progress);
        } else {
          // Passing null removes the progress layout, so the item no longer shows the
          // indeterminate progress view.
          item.setActionView((View) null);
        }
      }
    }
  }

  /**
   * Resolves the string resource and delegates to the CharSequence overload.
   */
  public static ActionBar setTitle(Activity activity, ActionBar ab, int titleId) {
    CharSequence title = activity.getString(titleId);
    return setTitle(activity, ab, title);
  }

  public static ActionBar setTitle(Activity activity, ActionBar ab, CharSequence title) {
    // Only the TextView found in this inflated layout becomes the custom view, centred at
    // wrap-content size; the other views of the root are not used.
    View rootView = activity.getLayoutInflater().inflate(R.layout.actionbar_title, null);
    TextView titleView = (TextView)rootView.findViewById(R.id.title);
    ActionBar.LayoutParams customViewLayoutParams = new ActionBar.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        Gravity.CENTER);
    
    titleView.setText(title);
    ab.setCustomView(titleView, customViewLayoutParams);

    // Hiding the standard title and enabling custom display leaves the custom view as the only
    // title shown.
    ab.setDisplayShowTitleEnabled(false);
    ab.setDisplayShowCustomEnabled(true);
    
    return ab;
  }
  
  /**
   * The next-step button always shows nextStepText. Its background and the home image change
   * only when their arguments are non-null, otherwise the layout defaults stay. Unlike setTitle,
   * the whole inflated root becomes the custom view.
   */
  public static ActionBar setCustomView(Activity activity, ActionBar ab, Drawable drawable,
      CharSequence title, String nextStepText, Drawable nextStepBackground) {

    View rootView = activity.getLayoutInflater().inflate(R.layout.actionbar_custom_view, null);
    ImageView homeBtn = (ImageView) rootView.findViewById(R.id.actionbar_home_btn);
    TextView titleLayout = (TextView) rootView.findViewById(R.id.actionbar_title_layout);
    Button nextStep = (Button) rootView.findViewById(R.id.actionbar_next_step);
    
    nextStep.setVisibility(View.VISIBLE);
    nextStep.setText(nextStepText);

    if (nextStepBackground != null) {
      nextStep.setBackground(nextStepBackground);
    }

    if (drawable != null) {
      homeBtn.setImageDrawable(drawable);
    }

    // The home area is hidden while the custom layout's own home image view is shown.
    ab.setDisplayShowHomeEnabled(false);
    titleLayout.setText(title);

    ab.setCustomView(rootView);
    ab.setDisplayShowTitleEnabled(false);
    ab.setDisplayShowCustomEnabled(true);
    return ab;
  }
}
