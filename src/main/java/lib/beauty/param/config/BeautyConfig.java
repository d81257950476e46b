/*
 * Holds the current beauty settings in mutable static fields that every caller shares, and
 * restores them from the "beauty_params" preferences file through SPUtils. load() reads each value
 * with the field's own initializer as its fallback, so before anything is saved the values stay as
 * declared. The filter level is the exception: it has no field and starts at 0.4, only in
 * filterLevels. ParamStore writes one entry at a time to the same file, so a value is restored
 * only if a caller stored it under the key load() reads.
 */
package lib.beauty.param.config;

import com.blankj.utilcode.util.SPUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The beauty parameters the beauty screen edits (the control view writes them) and the store the
 * screen saves them to under its parameter keys.
 */
public final class BeautyConfig {
    /**
     * No instances: all state and behaviour are static.
     */
    private BeautyConfig() {
    }

    /** A beauty filter, known by its name. */
    public static final class Filter {
        /**
         * Besides naming the filter, this is the suffix of its filterLevels key.
         */
        private final String name;

        public Filter(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    /** Saved beauty parameters: strings and levels by key. */
    public static final class ParamStore {
        /**
         * e stores a string; load() reads a string back only for filter_name.
         */
        public void e(String key, String value) {
            SPUtils.getInstance("beauty_params").put(key, value);
        }

        /**
         * d stores a float, which is the form every level key in load() expects.
         */
        public void d(String key, float value) {
            SPUtils.getInstance("beauty_params").put(key, value);
        }
    }

    /**
     * ParamStore holds no state, so one shared instance serves every writer.
     */
    public static final ParamStore paramStore = new ParamStore();

    /**
     * load() replaces this object rather than changing it, and Filter is immutable, so a holder of
     * the old object keeps the old name.
     */
    public static Filter filter = new Filter("ziran");
    /** Filter levels keyed "FilterLevel_" + filter name. */
    public static final Map<String, Float> filterLevels = new HashMap<>();

    public static float blurLevel = 0.7f;
    public static float colorLevel = 0.3f;
    public static float redLevel = 0.3f;
    public static float sharpen = 0.2f;
    public static float eyeBright = 0f;
    public static float toothWhiten = 0f;
    public static float removePouchStrength = 0f;
    public static float removeNasolabialFoldsStrength = 0f;
    public static float cheekThinning = 0f;
    public static float cheekV = 0.5f;
    public static float cheekNarrow = 0f;
    public static float cheekSmall = 0f;
    public static float intensityCheekbones = 0f;
    public static float intensityLowerJaw = 0f;
    public static float eyeEnlarging = 0.4f;
    public static float intensityEyeCircle = 0f;
    public static float intensityChin = 0.3f;
    public static float intensityForehead = 0.3f;
    public static float intensityNose = 0.5f;
    public static float intensityMouth = 0.4f;
    public static float intensityCanthus = 0f;
    public static float intensityEyeSpace = 0.5f;
    public static float intensityEyeRotate = 0.5f;
    public static float intensityLongNose = 0.5f;
    public static float intensityPhiltrum = 0.5f;
    public static float intensitySmile = 0f;

    /** Sets every parameter to its saved value (its default where none is saved): the screen opens on these. */
    public static void load() {
        // Same file name ParamStore writes to; a different name here would read only defaults.
        SPUtils saved = SPUtils.getInstance("beauty_params");
        // The filter comes first because its name builds the map key on the next line.
        filter = new Filter(saved.getString("filter_name", "ziran"));
        // Only the current filter's level is restored, from the single key filter_level, and the
        // map is never cleared. Example: with nothing saved, the name is ziran, and
        // FilterLevel_ziran maps to 0.4; a later load that saves name x adds FilterLevel_x and
        // keeps the ziran entry.
        filterLevels.put("FilterLevel_" + filter.getName(), saved.getFloat("filter_level", 0.4f));
        // Each key below must match what the screen saves with d; a mismatched key silently yields
        // the default on every load.
        blurLevel = saved.getFloat("blur_level", 0.7f);
        colorLevel = saved.getFloat("color_level", 0.3f);
        redLevel = saved.getFloat("red_level", 0.3f);
        sharpen = saved.getFloat("sharpen", 0.2f);
        eyeBright = saved.getFloat("eye_bright", 0f);
        toothWhiten = saved.getFloat("tooth_whiten", 0f);
        removePouchStrength = saved.getFloat("remove_pouch_strength", 0f);
        removeNasolabialFoldsStrength = saved.getFloat("remove_nasolabial_folds_strength", 0f);
        cheekThinning = saved.getFloat("cheek_thinning", 0f);
        cheekV = saved.getFloat("cheek_v", 0.5f);
        cheekNarrow = saved.getFloat("cheek_narrow", 0f);
        cheekSmall = saved.getFloat("cheek_small", 0f);
        intensityCheekbones = saved.getFloat("intensity_cheekbones", 0f);
        intensityLowerJaw = saved.getFloat("intensity_lower_jaw", 0f);
        eyeEnlarging = saved.getFloat("eye_enlarging", 0.4f);
        intensityEyeCircle = saved.getFloat("intensity_eye_circle", 0f);
        intensityChin = saved.getFloat("intensity_chin", 0.3f);
        intensityForehead = saved.getFloat("intensity_forehead", 0.3f);
        intensityNose = saved.getFloat("intensity_nose", 0.5f);
        intensityMouth = saved.getFloat("intensity_mouth", 0.4f);
        intensityCanthus = saved.getFloat("intensity_canthus", 0f);
        intensityEyeSpace = saved.getFloat("intensity_eye_space", 0.5f);
        intensityEyeRotate = saved.getFloat("intensity_eye_rotate", 0.5f);
        intensityLongNose = saved.getFloat("intensity_long_nose", 0.5f);
        intensityPhiltrum = saved.getFloat("intensity_philtrum", 0.5f);
        intensitySmile = saved.getFloat("intensity_smile", 0f);
    }
}
