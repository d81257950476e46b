/*
 * Callback extending BaseCallback with one method that takes the new enabled state and returns a
 * boolean; its use is restricted to the library and subclasses.
 */
package i.y.a.drawable.callback;

import androidx.annotation.RestrictTo;

public abstract interface ToggleListener extends BaseCallback {
  @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
  public abstract boolean onToggle(boolean enabled);
}
