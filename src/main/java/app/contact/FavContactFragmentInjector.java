package app.contact;

import com.evrano.sanaig.ui.main.message.FavContactFragment;

/**
 * Injection entry point for FavContactFragment; takes the instance to populate.
 */
public interface FavContactFragmentInjector {
    void inject(FavContactFragment favContactFragment);
}
