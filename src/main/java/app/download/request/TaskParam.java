/*
 * Bundles a task's id, its parameters, its callback and the items it covers.
 */
package app.download.request;

import app.download.model.Item;
import app.download.model.Param;

import java.util.List;

public class TaskParam {

    public Param param;

    public int taskId;

    public TaskCallback listener;

    public List<Item> items;

    @Override
    public String toString() {
        // The status shown is always 0.
        return "TaskParam{" +
                "param=" + param +
                ", taskId=" + taskId +
                ", status=" + 0 +
                '}';
    }
}
