/*
 * Loads an animation composition from a raw resource id for a view, as a Callable that returns the
 * LoadResult from CompositionFactory.loadResource.
 */
package app.animation;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;

import java.util.concurrent.Callable;

public class CompositionLoader implements Callable {

    public final int resId;
    public final LottieAnimationView view;

    public CompositionLoader(LottieAnimationView view, int resId) {
        this.view = view;
        this.resId = resId;
    }

    @Override
    public Object call() throws Exception {
        LoadResult<LottieComposition> result;
        // With the view's m flag set, the key comes from CompositionFactory.resourceCacheKey for
        // this context and id; otherwise the key is null.
        if (view.m) {
            Context context = view.getContext();
            result = CompositionFactory.loadResource(context, resId, CompositionFactory.resourceCacheKey(context, resId));
        } else {
            result = CompositionFactory.loadResource(view.getContext(), resId, null);
        }
        return result;
    }
}
