/*
 * Adapts Glide's two callbacks to two simpler methods, dropping the model, target, data source and
 * first-resource flag.
 */
package app.request;

import app.errors.LoadException;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * A Glide request listener told only the resource, or the failure. onResourceReady leaves the
 * target to show the resource; onLoadFailed returns true when it has shown something itself.
 */
public interface LoadListener extends RequestListener<Object> {

    void onResourceReady(Object resource);

    boolean onLoadFailed(LoadException exception);

    @Override
    default boolean onResourceReady(Object resource, Object model, Target<Object> target, DataSource dataSource, boolean isFirstResource) {
        onResourceReady(resource);
        // Returning false lets Glide go on to hand the resource to the target.
        return false;
    }

    @Override
    default boolean onLoadFailed(GlideException e, Object model, Target<Object> target, boolean isFirstResource) {
        // The GlideException becomes the cause, and the result goes back to Glide, where true
        // keeps the target's own failure handling from running.
        return onLoadFailed(new LoadException(e));
    }
}
