/*
 * Declares a single inject method that receives a TaskActionActivity instance.
 */
package app.inject.main.task;

import com.evrano.sanaig.ui.main.task.TaskActionActivity;

public interface TaskActionActivityInjector {

    void inject(TaskActionActivity activity);
}
