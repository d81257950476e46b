package app.chat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * Image engine for the picture selector; callers share one instance obtained through getInstance.
 */
public class ImageLoader implements ImageEngine {
    public static ImageLoader instance;

    /**
     * Lazily creates the shared loader; the second null check inside the lock stops two threads
     * that both passed the first check from each creating one.
     */
    public static ImageLoader getInstance() {
        if (null == instance) {
            synchronized (ImageLoader.class) {
                if (null == instance) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    /**
     * 加载图片
     *
     * @param context   上下文
     * @param url       资源url
     * @param imageView 承载图片ImageView
     * @param longImageView 加载长图ImageView
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView, SubsamplingScaleImageView longImageView) {
        RequestBuilder builder = Glide.with(context).asBitmap();
        builder.load(url);
        builder.into(new ImageViewTarget(imageView) {
            @Override
            public void setResource(@Nullable Object resource) {
                Bitmap bitmap = (Bitmap) resource;
                // A null result leaves both views' visibility and content as they were.
                if (bitmap != null) {
                    final boolean eqLongImage = MediaUtils.isLongImg(bitmap.getWidth(), bitmap.getHeight());
                    // Exactly one of the two views is visible for each loaded bitmap, chosen by
                    // its width and height.
                    longImageView.setVisibility(eqLongImage ? View.VISIBLE : View.GONE);
                    imageView.setVisibility(eqLongImage ? View.GONE : View.VISIBLE);
                    if (eqLongImage){
                        // 加载长图
                        longImageView.setQuickScaleEnabled(true);
                        longImageView.setZoomEnabled(true);
                        // Double-tap zoom animates for 100 ms.
                        longImageView.setDoubleTapZoomDuration(100);
                        longImageView.setMinimumScaleType(2);
                        longImageView.setDoubleTapZoomDpi(2);
                        // Passes an explicit initial state of scale 0, centre (0,0) and
                        // orientation 0 instead of letting the view keep a previous one.
                        longImageView.setImage(ImageSource.bitmap(bitmap), new ImageViewState(0, new PointF(0, 0), 0));
                    } else {
                        // 普通图片
                        imageView.setImageBitmap(bitmap);
                    }
                }
            }
        });
    }

    /**
     * 加载图片
     *
     * @param context   上下文
     * @param url       资源url
     * @param imageView 承载图片ImageView
     * @param longImageView 加载长图ImageView
     * @param completeCallback 加载回调
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback completeCallback) {
        RequestBuilder builder = Glide.with(context).asBitmap();
        builder.load(url);
        builder.into(new ImageViewTarget(imageView) {
            @Override
            public void setResource(@Nullable Object resource) {
                Bitmap bitmap = (Bitmap) resource;
                // The loading indicator is hidden before the null check, so it also closes when no
                // bitmap arrives.
                if (completeCallback != null) {
                    completeCallback.onHideLoading();
                }
                if (bitmap != null) {
                    final boolean eqLongImage = MediaUtils.isLongImg(bitmap.getWidth(), bitmap.getHeight());
                    longImageView.setVisibility(eqLongImage ? View.VISIBLE : View.GONE);
                    imageView.setVisibility(eqLongImage ? View.GONE : View.VISIBLE);
                    if (eqLongImage) {
                        // 加载长图
                        longImageView.setQuickScaleEnabled(true);
                        longImageView.setZoomEnabled(true);
                        longImageView.setDoubleTapZoomDuration(100);
                        longImageView.setMinimumScaleType(2);
                        longImageView.setDoubleTapZoomDpi(2);
                        longImageView.setImage(ImageSource.bitmap(bitmap), new ImageViewState(0, new PointF(0, 0), 0));
                    } else {
                        // 普通图片
                        imageView.setImageBitmap(bitmap);
                    }
                }
            }

            // 开始加载
            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                super.onLoadStarted(placeholder);
                // The placeholder may be null, which leaves the view empty while loading.
                imageView.setImageDrawable(placeholder);
                // The start hook shows the loading indicator; success and failure both hide it, so
                // every show is paired with one hide.
                if (completeCallback != null) {
                    completeCallback.onShowLoading();
                }
            }

            // 加载失败
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                // The error drawable replaces the placeholder, and the loading indicator closes
                // just as on success.
                imageView.setImageDrawable(errorDrawable);
                if (completeCallback != null) {
                    completeCallback.onHideLoading();
                }
            }
        });
    }

    /**
     * 加载图片
     *
     * @param context   上下文
     * @param url       资源url
     * @param imageView 承载图片ImageView
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Unlike the two overloads above, this one has no long-image view and no custom result
        // handling.
        RequestBuilder builder = Glide.with(context).asDrawable();
        builder.load(url);
        builder.into(imageView);
    }

    /**
     * 加载相册目录
     *
     * @param context   上下文
     * @param url       图片路径url
     * @param imageView 承载图片ImageView
     */
    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        RequestBuilder builder = Glide.with(context).asBitmap();
        builder.load(url);
        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) builder.override(180, 180)).centerCrop()).sizeMultiplier(0.5F))
                .apply(new RequestOptions()
                        .placeholder(com.luck.picture.lib.R.drawable.picture_image_placeholder))
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    public void setResource(Bitmap resource) {
                        // RoundedBitmapDrawable takes the radius in pixels, not dp, so the visible
                        // rounding of 8 varies with screen density.
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCornerRadius(8);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    /**
     * 加载GIF图
     *
     * @param context   上下文
     * @param url       资源url
     * @param imageView 承载图片ImageView
     */
    @Override
    public void loadAsGifImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        RequestBuilder builder = Glide.with(context).asGif();
        builder.load(url);
        builder.into(imageView);
    }

    /**
     * 加载网格图片
     *
     * @param context   上下文
     * @param url       资源url
     * @param imageView 承载图片ImageView
     */
    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Grid thumbnails use the same selector placeholder drawable as folder covers.
        RequestBuilder builder = Glide.with(context).asDrawable();
        builder.load(url);
        ((RequestBuilder) ((RequestBuilder) builder.override(200, 200)).centerCrop())
                .apply(new RequestOptions().placeholder(com.luck.picture.lib.R.drawable.picture_image_placeholder))
                .into(imageView);
    }
}
