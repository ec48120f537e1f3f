// Stand-in for the DirectionalViewPager library (not served): a support ViewPager that takes setOrientation.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * setOrientation ignores its argument, while the library can also page vertically.
 */
public class DirectionalViewPager extends ViewPager {
    public DirectionalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 0 is horizontal, the only way the support ViewPager pages; the guide asks for nothing else. */
    public void setOrientation(int orientation) {
    }
}
