/*
 * Image-load listener that sets an ImageView's scale type when a request ends. A delivered bitmap
 * always switches the view to CENTER_CROP. A failure shows the default poster with the scale type
 * given to the constructor, the only use of that stored value.
 */
package app.util;

import app.errors.LoadException;
import app.request.LoadListener;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.moviecat.R;

public final class ScaleTypeImageHandler implements LoadListener {
    public final ImageView imageView;
    public final ImageView.ScaleType scaleType;

    public ScaleTypeImageHandler(ImageView imageView, ImageView.ScaleType scaleType) {
        this.imageView = imageView;
        this.scaleType = scaleType;
    }

    @Override
    public final void onResourceReady(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        this.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    @Override
    public final boolean onLoadFailed(LoadException exception) {
        ImageView imageView = this.imageView;
        imageView.setImageResource(R.drawable.ic_poster_default);
        imageView.setScaleType(this.scaleType);
        return true;
    }
}
