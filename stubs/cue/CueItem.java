// Stand-in for a renamed media3 internal (a subtitle cue); members used by the first commit only.
package cue;

import android.text.Layout;

public final class CueItem {
    public final CharSequence text;
    public final Layout.Alignment textAlignment;

    public CueItem(CharSequence text, Layout.Alignment textAlignment) {
        this.text = text;
        this.textAlignment = textAlignment;
    }
}
