/*
 * Static player helpers: a shared cache holder, subtitle styling for a PlayerView, and a track
 * selection override for an ExoPlayer. CacheMediaSourceFactory reads and fills the holder, storing
 * its single SimpleCache there.
 */
package app.player;

import android.content.Context;
import android.graphics.Color;
import android.view.accessibility.CaptioningManager;

import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.CaptionStyleCompat;
import androidx.media3.ui.PlayerView;
import androidx.media3.ui.SubtitleView;

import app.accessibility.AccessibilityUtils;
import app.cache.AppCache;
import app.prefs.Prefs;

import com.android.moviecat.App;

import java.util.ArrayList;

public abstract class PlayerUtils {
    /**
     * Holds the one SimpleCache that CacheMediaSourceFactory creates once and reuses across its
     * instances.
     */
    public static volatile AppCache cache = new AppCache(9, false);

    public static void applySubtitleStyle(final PlayerView playerView) {
        final CaptionStyleCompat captionStyle;

        // With accessibility on, the user's system caption style is used; otherwise the style is
        // fixed: white text with a black outline and no background or window color.
        if (AccessibilityUtils.isAccessibilityEnabled()) {
            CaptioningManager captioningManager = (CaptioningManager) App.instance.getSystemService(Context.CAPTIONING_SERVICE);
            captionStyle = CaptionStyleCompat.createFromCaptionStyle(captioningManager.getUserStyle());
        } else {
            captionStyle = new CaptionStyleCompat(
                    Color.WHITE,
                    Color.TRANSPARENT,
                    Color.TRANSPARENT,
                    1, // outlined edges
                    Color.BLACK,
                    null
            );
        }

        playerView.getSubtitleView().setStyle(captionStyle);
        // Embedded font sizes are always ignored, so the size comes only from the style or the
        // stored preference.
        playerView.getSubtitleView().setApplyEmbeddedFontSizes(false);
        // Embedded styles apply only when accessibility is off, so a stream cannot override the
        // user's caption style.
        playerView.getSubtitleView().setApplyEmbeddedStyles(!AccessibilityUtils.isAccessibilityEnabled());

        float textSize = 0.0F;
        float storedTextSize = 0.0F;
        try {
            storedTextSize = Prefs.getPrefs().getFloat("subtitle_text_size", 0.0F);
        } catch (Exception e) {
            // unreadable preference: keep the default size
        }
        // A stored size of 0, or a missing or unreadable one, keeps the view's default size; any
        // other value is read again and set as a fraction of the view height.
        if (storedTextSize != 0.0F) {
            SubtitleView subtitleView = playerView.getSubtitleView();
            try {
                textSize = Prefs.getPrefs().getFloat("subtitle_text_size", 0.0F);
            } catch (Exception e) {
                // unreadable preference: fall back to 0
            }
            subtitleView.setFractionalTextSize(textSize);
        }
    }

    /**
     * Selects the given tracks of one track group of the current tracks.
     */
    public static void replaceMediaSource(ExoPlayer player, int groupIndex, ArrayList<Integer> trackIndexes) {
        ExoPlayer playerWrapper = player;
        // An index at or past the number of track groups is ignored without changing the selection.
        if (groupIndex >= playerWrapper.getCurrentTracks().getGroups().size()) return;

        // Building from the current parameters keeps every other selection setting.
        TrackSelectionParameters trackSelector = playerWrapper.getTrackSelectionParameters();
        TrackSelectionParameters.Builder builder = trackSelector.buildUpon();

        TrackSelectionOverride trackSelectionOverride = new TrackSelectionOverride(playerWrapper.getCurrentTracks().getGroups().get(groupIndex).getMediaTrackGroup(), trackIndexes);

        // setOverrideForType drops any existing override for the same track type, so only this
        // group is forced for that type.
        builder.setOverrideForType(trackSelectionOverride);
        playerWrapper.setTrackSelectionParameters(builder.build());
    }
}
