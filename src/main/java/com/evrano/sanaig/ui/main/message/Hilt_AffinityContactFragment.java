/*
 * Injects AffinityContactFragment: the component is cast to AffinityContactFragmentInjector and
 * handed this object as an AffinityContactFragment.
 */
package com.evrano.sanaig.ui.main.message;

import com.evrano.sanaig.base.HiltInjectedFragment;

import app.contact.AffinityContactFragmentInjector;

public abstract class Hilt_AffinityContactFragment extends HiltInjectedFragment {
    @Override
    protected void inject(Object component) {
        ((AffinityContactFragmentInjector) component).inject((AffinityContactFragment) this);
    }
}
