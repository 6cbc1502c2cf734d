/*
 * Checks two PlayerUtils helpers against a real PlayerView and ExoPlayer. applySubtitleStyle must
 * take the subtitle size fraction stored in Prefs and give white, outlined captions that ignore
 * embedded font sizes but keep embedded styles; the result is read from SubtitleView's private
 * fields by reflection. replaceMediaSource must put a track override on the first group of a
 * loaded silent WAV and leave the parameters unchanged when the group index is bad.
 */
package app.player;

import static org.junit.Assert.*;

import android.graphics.Color;
import android.net.Uri;

import androidx.media3.common.*;
import androidx.media3.common.text.Cue;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.CaptionStyleCompat;
import androidx.media3.ui.PlayerView;

import app.prefs.Prefs;

import com.android.moviecat.App;
import com.android.moviecat.AppTestBase;
import com.android.moviecat.Wav;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class PlayerUtilsTest extends AppTestBase {

    @Test
    public void subtitlesAreOutlinedWhiteAtTheStoredFraction() throws Exception {
        // The value comes first and the key second; 0.05 must come back as the exact default text
        // size.
        Prefs.put(0.05F, "subtitle_text_size");
        PlayerView view = new PlayerView(App.instance);
        PlayerUtils.applySubtitleStyle(view);
        CaptionStyleCompat style = (CaptionStyleCompat) field(view, "style");
        assertEquals(Color.WHITE, style.foregroundColor);
        assertEquals(CaptionStyleCompat.EDGE_TYPE_OUTLINE, style.edgeType);
        assertEquals(Cue.TEXT_SIZE_TYPE_FRACTIONAL, field(view, "defaultTextSizeType"));
        assertEquals(0.05F, field(view, "defaultTextSize"));
        assertEquals(false, field(view, "applyEmbeddedFontSizes"));
        assertEquals(true, field(view, "applyEmbeddedStyles"));
    }

    @Test
    public void replaceMediaSourceOverridesTheGroupsTracksAndIgnoresABadIndex() throws Exception {
        File file = new File(App.instance.getCacheDir(), "tone.wav");
        Files.write(file.toPath(), Wav.silence(16000));
        // No custom source factory, so the local file loads through the player's default sources.
        ExoPlayer player = new ExoPlayer.Builder(App.instance).build();
        player.setMediaItem(MediaItem.fromUri(Uri.fromFile(file)));
        player.prepare();
        // Tracks are reported through the main looper, so it is idled on each pass until tracks
        // appear or 10 seconds pass.
        for (long end = System.currentTimeMillis() + 10_000; player.getCurrentTracks().isEmpty() && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        // The media track group is the key that the overrides map is looked up by below.
        TrackGroup group = player.getCurrentTracks().getGroups().get(0).getMediaTrackGroup();
        TrackSelectionParameters before = player.getTrackSelectionParameters();
        PlayerUtils.replaceMediaSource(player, 1, new ArrayList<>(List.of(0)));
        // The same instance, not just an equal one, proves that index 1 rebuilt nothing.
        assertSame(before, player.getTrackSelectionParameters());
        PlayerUtils.replaceMediaSource(player, 0, new ArrayList<>(List.of(0)));
        assertEquals(List.of(0), player.getTrackSelectionParameters().overrides.get(group).trackIndices);
        player.release();
    }

    /** SubtitleView keeps its style private. */
    private static Object field(PlayerView view, String name) throws Exception {
        // getDeclaredField sees only fields declared on SubtitleView's own class, so the names
        // must match its private fields exactly.
        Field field = view.getSubtitleView().getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(view.getSubtitleView());
    }
}
