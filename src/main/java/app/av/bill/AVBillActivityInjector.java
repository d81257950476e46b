/*
 * Declares a single inject method that receives an AVBillActivity instance.
 */
package app.av.bill;

import com.evrano.sanaig.ui.av.AVBillActivity;

public interface AVBillActivityInjector {
    void inject(AVBillActivity activity);
}
