/*
 * Loads a drawable by resource id through AppCompatResources, which also inflates vector drawables
 * on older platform versions.
 */
package app.content;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * Drawable lookup by resource id, vector drawables included.
 */
public final class Drawables {

    public static Drawable get(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }
}
