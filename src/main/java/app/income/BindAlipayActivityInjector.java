/*
 * Declares a single inject method that receives a BindAlipayActivity instance.
 */
package app.income;

import com.evrano.sanaig.ui.main.income.BindAlipayActivity;

public interface BindAlipayActivityInjector {
  void inject(BindAlipayActivity bindAlipayActivity);
}
