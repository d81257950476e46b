/*
 * Holds volatile static composition and font caches shared across the process, plus a depth
 * counter that release lowers.
 */
package app.animation;

import androidx.annotation.RestrictTo;

import app.animation.cache.CompositionCache;
import app.animation.cache.FontCache;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class AnimationCache {

  public static volatile CompositionCache compositionCache;

  public static volatile FontCache fontCache;

  public static int depth = 0;

  // Decrements the depth counter; always returns 0.
  public static float release(String key) {
    // The guard keeps depth from dropping below zero, so extra release calls leave it at 0.
    if (depth > 0) {
      depth--;
    }

    return 0;
  }

}
