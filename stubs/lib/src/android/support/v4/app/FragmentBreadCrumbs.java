// Stand-in for the Hansel and Gretel FragmentBreadCrumbs backport (not served): crumbs for the title and each back-stack entry.
package android.support.v4.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrira.resource.LayoutIds;
import com.jalrira.resource.StyleIds;

/**
 * Call setActivity first: it supplies the manager and row that updateCrumbs rebuilds on each
 * setTitle or back-stack change, a title crumb plus one per entry; a tap pops to that entry, and
 * the title crumb empties the stack.
 */
public class FragmentBreadCrumbs extends FrameLayout implements FragmentManager.OnBackStackChangedListener {
    private FragmentManager fm;
    private LinearLayout container;
    private CharSequence title;

    public FragmentBreadCrumbs(Context context, AttributeSet attrs) {
        super(context, attrs, 0, StyleIds.Widget_HanselAndGretel_FragmentBreadCrumb);
    }

    public void setActivity(FragmentActivity activity) {
        fm = activity.getSupportFragmentManager();
        container = (LinearLayout) LayoutInflater.from(activity).inflate(LayoutIds.hag__fragment_bread_crumbs, this, false);
        addView(container);
        fm.addOnBackStackChangedListener(this);
        updateCrumbs();
    }

    public void setTitle(CharSequence title, CharSequence shortTitle) {
        this.title = title;
        updateCrumbs();
    }

    @Override
    public void onBackStackChanged() {
        updateCrumbs();
    }

    private void updateCrumbs() {
        container.removeAllViews();
        for (int i = -1; i < fm.getBackStackEntryCount(); i++) {
            final FragmentManager.BackStackEntry entry = i < 0 ? null : fm.getBackStackEntryAt(i);
            View item = LayoutInflater.from(getContext()).inflate(LayoutIds.hag__fragment_bread_crumb_item, container, false);
            ((TextView) item.findViewById(android.R.id.title)).setText(entry == null ? title : entry.getBreadCrumbTitle());
            item.findViewById(android.R.id.icon).setVisibility(entry == null ? View.GONE : View.VISIBLE);
            item.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    if (entry == null) {
                        fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    } else {
                        fm.popBackStack(entry.getId(), 0);
                    }
                }
            });
            container.addView(item);
        }
    }
}
