package app.contact;

import com.evrano.sanaig.ui.main.message.AffinityContactFragment;

/**
 * Injection entry point for AffinityContactFragment; takes the instance to populate.
 */
public interface AffinityContactFragmentInjector {
    void inject(AffinityContactFragment affinityContactFragment);
}
