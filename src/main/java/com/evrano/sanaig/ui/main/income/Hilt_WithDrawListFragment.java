/*
 * Injects WithDrawListFragment: the given component is cast to WithDrawListFragmentInjector and
 * handed this object as a WithDrawListFragment.
 */
package com.evrano.sanaig.ui.main.income;

import com.evrano.sanaig.base.HiltInjectedFragment;

import app.income.WithDrawListFragmentInjector;

public abstract class Hilt_WithDrawListFragment extends HiltInjectedFragment {
    @Override
    protected void inject(Object component) {
        ((WithDrawListFragmentInjector) component).inject((WithDrawListFragment) this);
    }
}
