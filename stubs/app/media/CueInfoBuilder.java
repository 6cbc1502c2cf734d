// Stand-in for a media3 internal (WebVTT cue info builder); members used by the first commit only.
package app.media;

import android.text.Layout;

import cue.CueBuilder;

public final class CueInfoBuilder {
    public CharSequence text;
    Layout.Alignment textAlignment;

    public CueBuilder toCueBuilder() {
        CueBuilder builder = new CueBuilder();
        builder.text = text;
        builder.textAlignment = textAlignment;
        return builder;
    }
}
