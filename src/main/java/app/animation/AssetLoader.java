/*
 * Loads an animation composition from a named asset for a view, as a Callable whose call returns
 * the LoadResult from CompositionFactory.loadAsset, using the view's context.
 */
package app.animation;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;

import java.util.Map;
import java.util.concurrent.Callable;

public class AssetLoader implements Callable {

    public final String assetName;
    public final LottieAnimationView view;

    public AssetLoader(LottieAnimationView view, String assetName) {
        this.view = view;
        this.assetName = assetName;
    }

    @Override
    public Object call() throws Exception {
        LoadResult<LottieComposition> result;
        // When the view's m flag is set, the load gets a cache key of "asset_" plus the asset name
        // (for "intro.json" that is "asset_intro.json"); otherwise null is passed as the key.
        if (view.m) {
            Context context = view.getContext();
            String assetName = this.assetName;
            Map<String, LoadTask<LottieComposition>> taskCache = CompositionFactory.taskCache;
            result = CompositionFactory.loadAsset(context, assetName, "asset_" + assetName);
        } else {
            result = CompositionFactory.loadAsset(view.getContext(), assetName, null);
        }
        return result;
    }
}
