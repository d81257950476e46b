package lib.beauty.param.config;

import com.blankj.utilcode.util.SPUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The beauty parameters the beauty screen edits (the control view writes them) and the store the
 * screen saves them to under its parameter keys.
 */
public final class BeautyConfig {
    private BeautyConfig() {
    }

    /** A beauty filter, known by its name. */
    public static final class Filter {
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
        public void e(String key, String value) {
            SPUtils.getInstance("beauty_params").put(key, value);
        }

        public void d(String key, float value) {
            SPUtils.getInstance("beauty_params").put(key, value);
        }
    }

    public static final ParamStore paramStore = new ParamStore();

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
}
