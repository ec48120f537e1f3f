package com.talvetor.guahao.fragment;

import com.github.rtyley.android.sherlock.roboguice.fragment.RoboSherlockFragment;

/**
 * Base of the app's support fragments, with RoboGuice injection (@InjectView, @Inject) and the
 * Sherlock options menu callbacks.
 */
public abstract class BaseFragment extends RoboSherlockFragment {
}
