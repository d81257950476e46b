/*
 * Declares a single inject method that receives a MyCoinHomeFragment instance.
 */
package app.inject.main.mycoin;

import com.evrano.sanaig.ui.main.mycoin.MyCoinHomeFragment;

public interface MyCoinHomeFragmentInjector {

    void inject(MyCoinHomeFragment fragment);
}
