/*
 * Wraps Glide loads behind one shared instance: each public method starts a request from a Context
 * and ends it in an ImageView, either directly or, in loadImageIntoTagReset, through a
 * SimpleTarget that sets the decoded bitmap itself. The private Shape transformation reshapes each
 * decoded bitmap before display, choosing a circle, a rounded rectangle or a horizontal mirror
 * from its two flags. Its getId feeds Glide's cache key, so differently shaped results from one
 * URL are cached apart.
 */
package com.galrotro.yikao.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.io.File;

/**
 * Loads images into views with Glide: resources, files and URLs, as they are, in a circle, with round
 * corners, or through a plain target for views that carry a tag of their own.
 */
public class ImageManager {

    /**
     * Created when the class loads; the class has no other state, so all callers share this one
     * object.
     */
    private static final ImageManager INSTANCE = new ImageManager();

    public static ImageManager getInstance() {
        return INSTANCE;
    }

    public void loadImage(Context context, int resId, ImageView view) {
        Glide.with(context).load(resId).into(view);
    }

    public void loadImage(Context context, String url, ImageView view) {
        Glide.with(context).load(url).into(view);
    }

    public void loadImage(Context context, File file, ImageView view) {
        Glide.with(context).load(file).into(view);
    }

    /**
     * An empty url shows the placeholder.
     */
    public void loadCircleImage(Context context, String url, ImageView view, int placeholder) {
        // No Glide request starts for a null or empty url, so the view shows the placeholder at
        // once.
        if (TextUtils.isEmpty(url)) {
            view.setImageResource(placeholder);
            return;
        }
        // The same resource is shown while loading and on error; Shape with circle set crops the
        // image to the shorter side.
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder)
                .transform(new Shape(context, true, false)).into(view);
    }

    public void loadImageWithRound(Context context, String url, ImageView view) {
        Glide.with(context).load(url).transform(new Shape(context, false, false)).into(view);
    }

    /**
     * A local path or a web address.
     */
    public void loadLocalOrWebImage(Context context, String path, ImageView view) {
        // Only a path naming an existing regular file loads from disk; anything else, including
        // null, empty, a folder or a missing file, goes to the String overload.
        if (!TextUtils.isEmpty(path) && new File(path).isFile()) {
            loadImage(context, new File(path), view);
        } else {
            loadImage(context, path, view);
        }
    }

    public void loadImageIntoTag(Context context, String url, ImageView view) {
        loadImageIntoTagReset(context, url, view, false);
    }

    /**
     * Mirrored when shown over the front camera's preview.
     */
    public void loadImageIntoTagReset(Context context, String url, final ImageView view, boolean front) {
        // asBitmap makes Glide decode to a Bitmap so the BitmapTransformation applies; with front
        // false Shape rounds the corners, with front true it mirrors the image.
        Glide.with(context).load(url).asBitmap().transform(new Shape(context, false, front)).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                // The bitmap is set here by hand, which leaves the view's tag alone, since Glide's
                // into(view) stores its request in that tag.
                view.setImageBitmap(resource);
            }
        });
    }

    /**
     * Circle or round corners; or, with mirror, the picture flipped left to right.
     */
    private static class Shape extends BitmapTransformation {
        private final boolean circle;
        private final boolean mirror;

        Shape(Context context, boolean circle, boolean mirror) {
            super(context);
            this.circle = circle;
            this.mirror = mirror;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
            // Mirroring returns before any rounding, so a mirrored image keeps its full size and
            // square corners.
            if (mirror) {
                Matrix matrix = new Matrix();
                // A horizontal scale of -1 flips left to right; createBitmap applies the matrix
                // with filtering.
                matrix.preScale(-1, 1);
                return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
            }
            // For a circle the output is a square of the shorter side, e.g. a 300x200 source gives
            // 200x200. The shader is anchored at the top-left, so the circle covers the image's
            // left 200 columns, not its centre.
            int size = Math.min(source.getWidth(), source.getHeight());
            int width = circle ? size : source.getWidth();
            int height = circle ? size : source.getHeight();
            Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            // A circle's radius is half its side; otherwise the radius is a twelfth of the shorter
            // side, e.g. 240x120 gives 10-pixel corners.
            float radius = circle ? size / 2f : Math.min(width, height) / 12f;
            new Canvas(result).drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
            return result;
        }

        @Override
        public String getId() {
            // A separate id for each flag pair keeps Glide from reusing a cached result made with
            // other flags.
            return "shape." + circle + "." + mirror;
        }
    }
}
