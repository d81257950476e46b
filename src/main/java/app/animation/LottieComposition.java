/*
 * Holds a parsed animation: its frame range and rate, bounds, layers, images, fonts, characters
 * and glyphs. The fields are public and filled in from outside, so characters, layerMap and layers
 * must be set before the lookups and toString that read them. Duration and frame count come from
 * the frame fields, and fonts reported as loaded are gathered in a set.
 */
package app.animation;

import android.graphics.Rect;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.collection.LongSparseArray;
import androidx.collection.SparseArrayCompat;

import app.animation.model.CharacterInfo;
import app.animation.model.Font;
import app.animation.model.Glyph;
import app.animation.model.layer.Layer;
import app.animation.utils.Logger;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class LottieComposition {

  public final PerformanceTracker cache = new PerformanceTracker();
  public final HashSet<String> loadedFonts = new HashSet<>();
  public int maskCount = 0;
  public Rect bounds;
  public float startFrame;
  public float endFrame;
  public float frameRate;
  public boolean hasDashPattern;
  public Map<String, List<Layer>> layersByName;
  public Map<String, ImageAsset> images;

  /**
   * Map of font names to fonts
   */
  public Map<String, Font> fontTypes;
  public List<CharacterInfo> characters;
  public SparseArrayCompat<Glyph> glyphs;
  public LongSparseArray<Layer> layerMap;
  public List<Layer> layers;

  @RestrictTo(RestrictTo.Scope.LIBRARY)
  public void addLoadedFont(String family) {
    Logger.log(family);
    // Since loadedFonts is a HashSet, adding the same family twice keeps one entry, though each
    // call still logs it.
    loadedFonts.add(family);
  }

  /**
   * Duration in milliseconds, derived from the frame count and the frame rate.
   */
  public float getDuration() {
    // Frames divided by the rate gives seconds, times 1000 gives milliseconds, and the cast to
    // long drops the fraction: 10 frames at 3 fps gives 3333.33..., returned as 3333.0. A zero
    // frameRate yields Infinity (cast to Long.MAX_VALUE) or NaN (cast to 0).
    return (long) (getFrameCount() / frameRate * 1000);
  }

  /**
   * Number of frames between the start and the end frame.
   */
  public float getFrameCount() {
    // Can be negative if endFrame is set below startFrame.
    return endFrame - startFrame;
  }

  /**
   * Matches names case-insensitively, also ignoring a trailing carriage return.
   */
  @Nullable
  public CharacterInfo findCharacter(String name) {
    // The first match in list order wins; a null characters list throws here.
    int characterCount = characters.size();
    for (int i = 0; i < characterCount; i++) {
      CharacterInfo character = characters.get(i);
      if (character.name.equalsIgnoreCase(name)
          || (character.name.endsWith("\r") && character.name.substring(0, character.name.length() - 1).equalsIgnoreCase(name))) {
        return character;
      }
    }
    return null;
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY)
  public Layer getLayer(long id) {
    // LongSparseArray.get returns null when no layer has this id.
    return layerMap.get(id);
  }

  @Override public String toString() {
    StringBuilder sb = new StringBuilder("LottieComposition:\n");
    // Each layer adds its own description with a tab prefix; layers must not be null.
    for (Layer layer : layers) {
      sb.append(layer.describe("\t"));
    }
    return sb.toString();
  }

}
