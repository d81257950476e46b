/*
 * Injects WithDrawResultFragment: the given component is cast to WithDrawResultFragmentInjector
 * and handed this object as a WithDrawResultFragment.
 */
package com.evrano.sanaig.ui.main.income;

import com.evrano.sanaig.base.HiltInjectedFragment;

import app.income.WithDrawResultFragmentInjector;

public abstract class Hilt_WithDrawResultFragment extends HiltInjectedFragment {
    @Override
    protected void inject(Object component) {
        ((WithDrawResultFragmentInjector) component).inject((WithDrawResultFragment) this);
    }
}
