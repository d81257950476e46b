/*
 * Marker interface with no methods.
 */
package app.task;

public interface TaskListener {
}
