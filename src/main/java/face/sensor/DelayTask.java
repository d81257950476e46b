/*
 * Waits on the condition variable for at most 800 ms, then notifies the listener whether or not
 * the variable was opened.
 */
package face.sensor;

import android.os.ConditionVariable;
import android.util.Log;

public class DelayTask implements Runnable {
	public final DelayListener listener;
	public final ConditionVariable signal;
	public DelayTask(DelayListener delayListener, ConditionVariable conditionVariable){
		listener = delayListener;
		signal = conditionVariable;
	}
	@Override
	public void run() {
		signal.block(800L);
		Log.e("jdoe", "block ");
		listener.onDelayElapsed();
	}
}
