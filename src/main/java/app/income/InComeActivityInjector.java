/*
 * Declares a single inject method that receives an InComeActivity instance.
 */
package app.income;

import com.evrano.sanaig.ui.main.income.InComeActivity;

public interface InComeActivityInjector {
  void inject(InComeActivity inComeActivity);
}
