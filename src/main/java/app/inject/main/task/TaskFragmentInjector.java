/*
 * Declares a single inject method that receives a TaskFragment instance.
 */
package app.inject.main.task;

import com.evrano.sanaig.ui.main.task.TaskFragment;

public interface TaskFragmentInjector {

    void inject(TaskFragment fragment);
}
