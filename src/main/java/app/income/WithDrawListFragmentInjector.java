/*
 * Declares a single inject method that receives a WithDrawListFragment instance.
 */
package app.income;

import com.evrano.sanaig.ui.main.income.WithDrawListFragment;

public interface WithDrawListFragmentInjector {
  void inject(WithDrawListFragment withDrawListFragment);
}
