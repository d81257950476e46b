/*
 * Declares a single inject method that receives a ChargePopupActivity instance.
 */
package app.charge.pop;

import com.evrano.sanaig.ui.charge.ChargePopupActivity;

public interface ChargePopupActivityInjector {
  void inject(ChargePopupActivity chargePopupActivity);
}
