/*
 * Injects WithDrawDetailFragment: the given component is cast to WithDrawDetailFragmentInjector
 * and handed this object as a WithDrawDetailFragment.
 */
package com.evrano.sanaig.ui.main.income;

import com.evrano.sanaig.base.HiltInjectedFragment;

import app.income.WithDrawDetailFragmentInjector;

public abstract class Hilt_WithDrawDetailFragment extends HiltInjectedFragment {
    @Override
    protected void inject(Object component) {
        ((WithDrawDetailFragmentInjector) component).inject((WithDrawDetailFragment) this);
    }
}
