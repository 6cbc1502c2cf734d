// The app's WebVTT cue info builder (package app.media, as MediaHelper names it): the text and alignment of one cue.
package app.media;

import android.text.Layout;

import cue.CueBuilder;

/**
 * Holds one cue's text and alignment; textAlignment is package-private so that VttCueParser can
 * set it.
 */
public final class CueInfoBuilder {
    public CharSequence text;
    Layout.Alignment textAlignment;

    /**
     * Copies both fields into a new CueBuilder; fields that were never set pass on as null.
     */
    public CueBuilder toCueBuilder() {
        CueBuilder builder = new CueBuilder();
        builder.text = text;
        builder.textAlignment = textAlignment;
        return builder;
    }
}
