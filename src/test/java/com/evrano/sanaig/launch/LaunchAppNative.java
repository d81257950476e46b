package com.evrano.sanaig.launch;

import org.robolectric.annotation.GraphicsMode;

/** LaunchApp with native graphics, so the screen can be drawn to a PNG. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchAppNative extends LaunchApp {
    @Override
    protected boolean drawsPng() {
        return true;
    }
}
