/*
 * Declares a single inject method that receives a MyCoinHistoryFragment instance.
 */
package app.inject.main.mycoin;

import com.evrano.sanaig.ui.main.mycoin.MyCoinHistoryFragment;

public interface MyCoinHistoryFragmentInjector {

    void inject(MyCoinHistoryFragment fragment);
}
