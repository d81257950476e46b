/*
 * Declares a single inject method that receives an InComeHomeFragment instance.
 */
package app.income;

import com.evrano.sanaig.ui.main.income.InComeHomeFragment;

public interface InComeHomeFragmentInjector {
  void inject(InComeHomeFragment inComeHomeFragment);
}
