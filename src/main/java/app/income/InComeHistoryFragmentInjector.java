/*
 * Declares a single inject method that receives an InComeHistoryFragment instance.
 */
package app.income;

import com.evrano.sanaig.ui.main.income.InComeHistoryFragment;

public interface InComeHistoryFragmentInjector {
  void inject(InComeHistoryFragment inComeHistoryFragment);
}
