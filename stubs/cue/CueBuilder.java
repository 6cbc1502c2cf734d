// Stand-in for a renamed media3 internal (cue builder); members used by the first commit only.
package cue;

import android.text.Layout;

public final class CueBuilder {
    public CharSequence text;
    public Layout.Alignment textAlignment;

    public CueItem build() {
        // Only text and alignment carry over here; media3's Cue.Builder also keeps position, size,
        // bitmap and other layout fields.
        return new CueItem(text, textAlignment);
    }
}
