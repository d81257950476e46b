/*
 * Reads a script for a plugin and hands it to the main thread to be run. The read happens while
 * holding a lock on the plugin, so two concurrent runs cannot both read, and a run after a
 * successful load only logs and returns. The loaded flag set here is also what ScriptRunTask
 * checks before injecting.
 */
package app.script;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import app.web.dialog.ScriptReader;
import app.log.Logs;

public class ScriptLoadTask implements Runnable {

    public final ScriptLoaderPlugin plugin;

    public ScriptLoadTask(ScriptLoaderPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public void run() {
        synchronized (plugin) {
            if (plugin.loaded) {
                Logs.tagged("ScriptLoaderPlugin").print("script already loaded");
                return;
            }
            Context ctx = plugin.webView.getContext().getApplicationContext();
            String script = ScriptReader.readScript(ctx);
            // A null or empty script leaves loaded false, so a later run reads again and
            // ScriptRunTask skips injection.
            plugin.loaded = !TextUtils.isEmpty(script);
            Logs.tagged("ScriptLoaderPlugin").log(Log.INFO, null, "script load result %s", plugin.loaded);
            // The script is injected on the main thread
            Handler mainHandler = new Handler(Looper.getMainLooper());
            // Posted even when the read failed; ScriptRunTask checks loaded before using the
            // script.
            mainHandler.post(new ScriptRunTask(plugin, script));
        }
    }

}
