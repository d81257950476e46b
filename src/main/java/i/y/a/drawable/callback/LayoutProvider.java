/*
 * Implementers supply a non-null ViewGroup layout through getLayout.
 */
package i.y.a.drawable.callback;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

public abstract interface LayoutProvider {
  @NonNull
  public abstract ViewGroup getLayout();
}
