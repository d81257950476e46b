/*
 * Main-thread step that runs the script in the plugin's web view as a javascript: URL.
 */
package app.script;

public class ScriptRunTask implements Runnable {

    public final ScriptLoaderPlugin plugin;
    public final String script;

    public ScriptRunTask(ScriptLoaderPlugin plugin, String script) {
        this.plugin = plugin;
        this.script = script;
    }

    @Override
    public void run() {
        if (plugin.loaded) {
            // For example, "alert(1)" becomes "javascript: alert(1)".
            plugin.webView.loadUrl(String.format("javascript: %s", script));
        }
    }
}
