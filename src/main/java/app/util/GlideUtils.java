/*
 * Loads images into ImageViews through Glide, optionally cropping them to a circle or rounding
 * their corners. The corner-selective variants build a RoundedCornersTransformation with a dp
 * radius converted to pixels, plus flags that choose which corners stay round. The other variants
 * use Glide's CircleCrop or RoundedCorners. Variants with a placeholder resource load it as a
 * thumbnail request with the same shape, and Glide shows it in the view if it finishes before the
 * URL image.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.security.MessageDigest;

/**
 * Static helpers that build requests into an ImageView, each starting from
 * Glide.with(context).
 */
public class GlideUtils {

    /**
     * Loads url with no transformation. The listener observes each result and changes nothing.
     */
    public static void loadImage(Context context,
                                 String url,
                                 ImageView view){

        RequestListener<Drawable> listener = new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                e.getMessage();
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                Drawable drawable = (Drawable)resource;
                return false;
            }
        };
        // Glide.with(context) ties the request to that context's lifecycle, so the load is cleared
        // when an Activity or Fragment context is destroyed.
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(url);
        // Appended to the builder's listeners, so listeners already on it are kept.
        requestBuilder.addListener(listener);

        requestBuilder
                .into(view);
    }

    /**
     * The placeholder resource and the URL image are both circle-cropped, so the view keeps a
     * round shape whichever one it shows.
     */
    public static void loadImageWithPlaceholder(Context context,
                                                String url,
                                                int placeholderResId,
                                                ImageView view){

        RequestBuilder<Drawable> placeholderRequest = Glide.with(context)
                .load(placeholderResId)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()));

        RequestOptions requestOptions = RequestOptions.bitmapTransform(new CircleCrop());
        RequestBuilder<Drawable> requestBuilder = Glide.with(context)
                .load(url)
                .apply(requestOptions);

        // thumbnail() runs placeholderRequest in parallel with the main request. Its result is
        // shown only until the URL image finishes, and not at all if the URL image finishes first.
        requestBuilder.thumbnail(placeholderRequest);

        requestBuilder.into(view);
    }

    /**
     * radius is passed to RoundedCorners as given. The corner methods below convert it with
     * DensityUtil.dpToPx instead.
     */
    public static void loadRoundedImage(Context context,
                                        String url,
                                        int placeholderResId,
                                        ImageView view,
                                        int radius){
        // Both requests use the same radius so the placeholder and the final image have matching
        // corners.
        RequestBuilder<Drawable> thumbnailRequest = Glide.with(context)
                .load(placeholderResId)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(radius)));

        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(radius));
        RequestBuilder<Drawable> requestBuilder = Glide.with(context)
                .load(url)
                .apply(requestOptions);

        requestBuilder.thumbnail(thumbnailRequest);

        requestBuilder.into(view);
    }

    /**
     * Loads a drawable resource, not a URL, through the corner-selective transformation. radius is
     * in dp.
     */
    public static void loadRoundedCornersResource(Context context,
                                                  int placeholderResId,
                                                  ImageView view,
                                                  int radius,
                                                  boolean roundTopLeft,
                                                  boolean roundTopRight,
                                                  boolean roundBottomLeft,
                                                  boolean roundBottomRight){
        // Each call makes a new transformation instance, so the corner flags set here affect only
        // this request.
        RoundedCornersTransformation rt = new RoundedCornersTransformation(context, DensityUtil.dpToPx(radius));
        rt.roundTopLeft = roundTopLeft;
        rt.roundTopRight = roundTopRight;
        rt.roundBottomLeft = roundBottomLeft;
        rt.roundBottomRight = roundBottomRight;

        RequestOptions ru = new RequestOptions().transform(rt);

        Glide.with(context)
                .load(placeholderResId)
                .apply(ru)
                .into(view);
    }

    public static void loadRoundedCornersWithPlaceholder(Context context,
                                                         String url,
                                                         int placeholderResId,
                                                         ImageView view,
                                                         int radius,
                                                         boolean roundTopLeft,
                                                         boolean roundTopRight,
                                                         boolean roundBottomLeft,
                                                         boolean roundBottomRight){

        RoundedCornersTransformation rt = new RoundedCornersTransformation(context, DensityUtil.dpToPx(radius));
        rt.roundTopLeft = roundTopLeft;
        rt.roundTopRight = roundTopRight;
        rt.roundBottomLeft = roundBottomLeft;
        rt.roundBottomRight = roundBottomRight;

        // ru shapes the URL image, while the placeholder below gets its own options.
        RequestOptions ru = new RequestOptions().transform(rt);

        // The placeholder applies centerCrop() before the corner transform. The URL request
        // applies only rt.
        RequestBuilder<Drawable> placeholderRequest = Glide.with(context)
                .load(placeholderResId)
                .apply(new RequestOptions().centerCrop().transform(rt));

        RequestBuilder<Drawable> requestBuilder = Glide.with(context)
                .load(url)
                .apply(ru);

        requestBuilder.thumbnail(placeholderRequest);

        requestBuilder.into(view);
    }

    /**
     * URL-only variant with no placeholder. The corner flags work as above, and radius is in dp.
     */
    public static void loadRoundedCorners(Context context,
                                          String url,
                                          ImageView view,
                                          int radius,
                                          boolean roundTopLeft,
                                          boolean roundTopRight,
                                          boolean roundBottomLeft,
                                          boolean roundBottomRight){
        RoundedCornersTransformation rt = new RoundedCornersTransformation(context, DensityUtil.dpToPx(radius));
        rt.roundTopLeft = roundTopLeft;
        rt.roundTopRight = roundTopRight;
        rt.roundBottomLeft = roundBottomLeft;
        rt.roundBottomRight = roundBottomRight;

        RequestOptions ru = new RequestOptions().transform(rt);

        Glide.with(context)
                .load(url)
                .apply(ru)
                .into(view);
    }

    /**
     * Glide bitmap transformation that centre-crops the source to the target's aspect ratio and
     * draws it with rounded corners, then squares off each corner whose flag is false. The flags
     * are public booleans that default to false, so an instance whose flags are never set gets all
     * four corners drawn square.
     */
    public static class RoundedCornersTransformation implements Transformation<Bitmap> {

        /**
         * Taken from Glide when the instance is built. It supplies the output bitmap and gets that
         * bitmap back through the returned resource.
         */
        public BitmapPool bitmapPool;
        /**
         * Corner radius in pixels at the target size. transform scales it to the size of the
         * cropped bitmap.
         */
        public float radius;
        public boolean roundTopLeft;
        public boolean roundTopRight;
        public boolean roundBottomLeft;
        public boolean roundBottomRight;

        public RoundedCornersTransformation(Context context, float radius) {
            this.bitmapPool = Glide.get(context).getBitmapPool();
            this.radius = radius;
        }

        @Override
        public Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int outWidth, int outHeight) {
            Bitmap source = resource.get();
            int sourceWidth;
            int sourceHeight;
            // Picks the largest region of the source with the target's aspect ratio. For a
            // 1000x500 source and a 300x200 target, the height is 200/300*1000 = 666, which is
            // taller than 500. So the height becomes 500 and the width 300/200*500 = 750.
            if (outWidth > outHeight) {
                sourceHeight = (int) ((float) outHeight / (float) outWidth * source.getWidth());
                if (sourceHeight > source.getHeight()) {
                    sourceHeight = source.getHeight();
                    sourceWidth = (int) ((float) outWidth / (float) outHeight * source.getHeight());
                } else {
                    sourceWidth = source.getWidth();
                }
            } else if (outWidth < outHeight) {
                // A portrait target is handled the same way with the sides swapped. For a 1000x500
                // source and a 200x300 target, the width is 200/300*500 = 333, which fits within
                // 1000, so the height stays 500.
                sourceWidth = (int) ((float) outWidth / (float) outHeight * source.getHeight());
                if (sourceWidth > source.getWidth()) {
                    sourceWidth = source.getWidth();
                    sourceHeight = (int) ((float) outHeight / (float) outWidth * source.getWidth());
                } else {
                    sourceHeight = source.getHeight();
                }
            } else {
                // For a square target, both sides take the shorter source side.
                sourceWidth = sourceHeight = Math.min(source.getWidth(), source.getHeight());
            }
            // 按裁剪后的尺寸换算圆角半径，不改动 radius，以便同一实例可重复使用
            float scaledRadius = ((float) sourceHeight / (float) outHeight) * radius;

            // Reuses a pooled bitmap of the crop size when one exists and otherwise allocates one.
            // In the 750x500 crop for a 300x200 target, a radius of 20 scales to 500/200*20 = 50
            // px.
            Bitmap result = bitmapPool.get(sourceWidth, sourceHeight, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(sourceWidth, sourceHeight, Bitmap.Config.ARGB_8888);
            }

            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            // CLAMP tiling repeats the edge pixels beyond the source bounds. The translated crop
            // window stays inside the source.
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            // These offsets centre the crop window. A 1000x500 source with a 750x500 crop gives a
            // left padding of (1000-750)/2 = 125 and a top padding of 0, so the shader shifts 125
            // px left. When both are zero, no matrix is needed.
            int paddingLeft = (source.getWidth() - sourceWidth) / 2;
            int paddingTop = (source.getHeight() - sourceHeight) / 2;
            if (paddingLeft != 0 || paddingTop != 0) {
                Matrix matrix = new Matrix();
                matrix.setTranslate(-paddingLeft, -paddingTop);
                ((BitmapShader) paint.getShader()).setLocalMatrix(matrix);
            }
            // Fills the whole output bitmap, which has the crop's size, with the shifted source
            // clipped to a rounded rectangle.
            canvas.drawRoundRect(new RectF(0, 0, canvas.getWidth(), canvas.getHeight()), scaledRadius, scaledRadius, paint);

            // 不需要圆角的角用直角覆盖
            if (!roundTopLeft) {
                // Drawing a scaledRadius square with the same shader paint puts the source pixels
                // back over the rounded-off area, which gives that corner a square edge.
                canvas.drawRect(0, 0, scaledRadius, scaledRadius, paint);
            }
            if (!roundTopRight) {
                canvas.drawRect(canvas.getWidth() - scaledRadius, 0, canvas.getWidth(), scaledRadius, paint);
            }
            if (!roundBottomLeft) {
                canvas.drawRect(0, canvas.getHeight() - scaledRadius, scaledRadius, canvas.getHeight(), paint);
            }
            if (!roundBottomRight) {
                canvas.drawRect(canvas.getWidth() - scaledRadius, canvas.getHeight() - scaledRadius, canvas.getWidth(), canvas.getHeight(), paint);
            }

            // Wraps the result so Glide returns the bitmap to bitmapPool when the resource is
            // released.
            return BitmapResource.obtain(result, bitmapPool);
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {
        }
    }

}
