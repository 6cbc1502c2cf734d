// The app's WebVTT cue parser (package app.media, as MediaHelper names it): cue header pattern, settings and text.
package app.media;

import android.text.Html;
import android.text.Layout;

import java.util.List;
import java.util.regex.Pattern;

public final class VttCueParser {
    /**
     * Group 1 is the start time, group 2 the end time and group 3 the rest of the line, so for
     * "00:01.000 --> 00:04.000 align:end" group 3 is " align:end", with its leading space.
     */
    public static final Pattern headerPattern = Pattern.compile("^(\\S+)\\s+-->\\s+(\\S+)(.*)?$");

    /** Reads "name:value" settings; only the text alignment is kept. */
    public static void parseSettings(String settings, CueInfoBuilder builder) {
        // Trimming first drops that leading space. An empty string splits into one empty setting,
        // which matches no case. When several align settings appear, the last one wins.
        for (String setting : settings.trim().split("\\s+")) {
            switch (setting) {
                case "align:start": case "align:left":
                    builder.textAlignment = Layout.Alignment.ALIGN_NORMAL;
                    break;
                case "align:center": case "align:middle":
                    builder.textAlignment = Layout.Alignment.ALIGN_CENTER;
                    break;
                case "align:end": case "align:right":
                    builder.textAlignment = Layout.Alignment.ALIGN_OPPOSITE;
                    break;
                default:
                    break;
            }
        }
    }

    /** Cue text with its markup tags dropped and its entities resolved; styles are not applied. */
    public static CharSequence parseText(String id, String text, List styles) {
        // Newlines become <br> first because HTML parsing would collapse them into spaces;
        // toString then drops any spans the parse produced.
        return Html.fromHtml(text.replace("\n", "<br>"), Html.FROM_HTML_MODE_LEGACY).toString();
    }
}
