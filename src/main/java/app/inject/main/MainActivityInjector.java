/*
 * Declares a single inject method that receives a MainActivity instance.
 */
package app.inject.main;

import com.evrano.sanaig.ui.main.MainActivity;

public interface MainActivityInjector {

    void inject(MainActivity activity);
}
