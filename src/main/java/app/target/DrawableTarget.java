/*
 * Subclasses implement only setDrawable. A successful load and a failed one both end there, and a
 * clear leaves the drawable untouched.
 */
package app.target;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * A Glide target that hands the loaded drawable, or the error drawable, to setDrawable.
 */
public abstract class DrawableTarget extends CustomTarget<Drawable> {

    public abstract void setDrawable(Drawable drawable);

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        setDrawable(resource);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        // errorDrawable is null when the request has no error drawable, so setDrawable must accept
        // null.
        setDrawable(errorDrawable);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
