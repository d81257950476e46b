/*
 * Declares a single inject method that receives a MyCoinActivity instance.
 */
package app.inject.main.mycoin;

import com.evrano.sanaig.ui.main.mycoin.MyCoinActivity;

public interface MyCoinActivityInjector {

    void inject(MyCoinActivity activity);
}
