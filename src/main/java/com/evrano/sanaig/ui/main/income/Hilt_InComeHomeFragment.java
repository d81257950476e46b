/*
 * Injects InComeHomeFragment: the given component is cast to InComeHomeFragmentInjector and handed
 * this object as an InComeHomeFragment.
 */
package com.evrano.sanaig.ui.main.income;

import com.evrano.sanaig.base.HiltInjectedFragment;

import app.income.InComeHomeFragmentInjector;

public abstract class Hilt_InComeHomeFragment extends HiltInjectedFragment {
    @Override
    protected void inject(Object component) {
        ((InComeHomeFragmentInjector) component).inject((InComeHomeFragment) this);
    }
}
