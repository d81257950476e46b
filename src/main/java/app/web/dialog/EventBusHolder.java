/*
 * Single process-wide EventBus, built from EventBusDefaults.DEFAULT and shared through a static
 * constant.
 */
package app.web.dialog;

import app.event.bus.EventBus;
import app.event.bus.EventBusDefaults;

public final class EventBusHolder {
    public static final EventBus BUS = new EventBus(EventBusDefaults.DEFAULT);
}
