/*
 * Declares a single inject method that receives a WithDrawResultFragment instance.
 */
package app.income;

import com.evrano.sanaig.ui.main.income.WithDrawResultFragment;

public interface WithDrawResultFragmentInjector {
  void inject(WithDrawResultFragment withDrawResultFragment);
}
