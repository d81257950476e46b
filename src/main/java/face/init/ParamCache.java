/*
 * Exposes one static instance that holds a mutable string-to-string parameter map.
 */
package face.init;

import java.util.HashMap;
import java.util.Map;

public class ParamCache {
    public static ParamCache instance = new ParamCache();
    public Map<String, String> params = new HashMap<>();
}
