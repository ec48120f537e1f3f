/*
 * A RadioButton made unclickable in its only constructor, the two-argument one used when a layout
 * is inflated from XML.
 */
package com.talvetor.guahao.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

/** Only the pager checks it, a tap does not. */
public class PagingIndicator extends RadioButton {
    public PagingIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(false);
    }
}
