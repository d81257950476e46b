/*
 * Starts a HandlerThread on construction and exposes a Handler bound to its looper. The static
 * instance does this when the class loads.
 */
package face.sensor;

import android.os.Handler;
import android.os.HandlerThread;

public class BackgroundHandler {

	public Handler handler;
	public static BackgroundHandler instance = new BackgroundHandler();
	public BackgroundHandler(){
		HandlerThread thread = new HandlerThread(BackgroundHandler.class.getSimpleName());
		thread.start();
		handler = new Handler(thread.getLooper());
	}

}
