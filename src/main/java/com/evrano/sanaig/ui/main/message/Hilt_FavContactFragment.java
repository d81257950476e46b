/*
 * Injects FavContactFragment: the given component is cast to FavContactFragmentInjector and handed
 * this object as a FavContactFragment.
 */
package com.evrano.sanaig.ui.main.message;

import com.evrano.sanaig.base.HiltInjectedFragment;

import app.contact.FavContactFragmentInjector;

public abstract class Hilt_FavContactFragment extends HiltInjectedFragment {
    @Override
    protected void inject(Object component) {
        ((FavContactFragmentInjector) component).inject((FavContactFragment) this);
    }
}
