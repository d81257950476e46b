/*
 * Declares a single inject method that receives a WithDrawDetailFragment instance.
 */
package app.income;

import com.evrano.sanaig.ui.main.income.WithDrawDetailFragment;

public interface WithDrawDetailFragmentInjector {
  void inject(WithDrawDetailFragment withDrawDetailFragment);
}
