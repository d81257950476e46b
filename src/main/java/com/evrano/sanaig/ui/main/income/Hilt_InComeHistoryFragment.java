/*
 * Injects InComeHistoryFragment: the component is cast to InComeHistoryFragmentInjector and handed
 * this object as an InComeHistoryFragment.
 */
package com.evrano.sanaig.ui.main.income;

import com.evrano.sanaig.base.HiltInjectedFragment;

import app.income.InComeHistoryFragmentInjector;

public abstract class Hilt_InComeHistoryFragment extends HiltInjectedFragment {
    @Override
    protected void inject(Object component) {
        ((InComeHistoryFragmentInjector) component).inject((InComeHistoryFragment) this);
    }
}
