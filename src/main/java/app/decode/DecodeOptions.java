/*
 * Names the Glide option that, set to true, decodes a GIF as a still frame.
 */
package app.decode;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.resource.gif.GifOptions;

/**
 * The Glide option set to true on every image request: no animation.
 */
public final class DecodeOptions {
    public static final Option<Boolean> FLAG = GifOptions.DISABLE_ANIMATION;
}
