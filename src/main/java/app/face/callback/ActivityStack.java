/*
 * Holds one shared, mutable list of Activity objects, reached through a static singleton instance.
 */
package app.face.callback;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityStack {

    public static ActivityStack instance = new ActivityStack();

    public List<Activity> activities = new ArrayList<>();


}
