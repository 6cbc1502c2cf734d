/*
 * Tests MediaUtils image loading through Glide against a local PngServer that records each
 * request's path, x-a header and referer. buildGlideModel strips the "@Headers=" JSON and
 * "@Referer=" options from the URL and turns them into request headers. The loaders switch to
 * CENTER_CROP on success, show the poster in the caller's scale type on failure, and show the
 * title's first letter when there is no URL. HomeActivity's background comes from wallpaper file 0
 * when it exists.
 */
package app.util;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.avatar.TextDrawable;

import com.android.moviecat.App;
import com.android.moviecat.AppTestBase;
import com.android.moviecat.PngServer;
import com.android.moviecat.ui.activity.HomeActivity;
import com.bumptech.glide.load.model.GlideUrl;

import org.junit.*;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

public class ImageLoadingTest extends AppTestBase {
    /**
     * Resource id that the poster fallback should be created from; it is compared with
     * Robolectric's record of a drawable's source resource.
     */
    private static final int POSTER = 0x7f080114;
    /**
     * Filled on server threads and read on the test thread.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private PngServer server;

    @Before
    public void startServer() throws Exception {
        server = new PngServer("/p.png", 8, 8) {
            @Override
            protected void seen(IHTTPSession session) {
                Map<String, String> headers = session.getHeaders();
                // Header names arrive in lower case; a missing header records "null".
                requests.add(session.getUri() + " " + headers.get("x-a") + " " + headers.get("referer"));
            }
        };
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void imageLoadsWithTheUrlsHeadersAndIsCropped() throws Exception {
        String url = url("/p.png") + "@Headers={\"x-a\":\"1\",\"referer\":\"no\"}@Referer=r";
        GlideUrl model = (GlideUrl) MediaUtils.buildGlideModel(url);
        // The options are cut off, so the request goes to the bare path.
        assertEquals(url("/p.png"), model.toStringUrl());
        // the single @Referer= option comes after the JSON headers and wins
        assertEquals(Map.of("x-a", "1", "Referer", "r"), model.getHeaders());
        ImageView view = sized();
        // The view is given FIT_CENTER, but the check below shows that the loaded image ends up
        // CENTER_CROP.
        MediaUtils.loadImageWithPlaceholder("Title", url, view, ImageView.ScaleType.FIT_CENTER, true);
        waitFor(() -> view.getDrawable() instanceof BitmapDrawable);
        // Exactly one request, carrying the JSON header and the referer from the option.
        assertEquals(List.of("/p.png 1 r"), requests);
        assertEquals(ImageView.ScaleType.CENTER_CROP, view.getScaleType());
    }

    @Test
    public void failedLoadShowsThePosterInTheCallersScaleType() throws Exception {
        ImageView view = sized();
        // The server has no such path, so the load fails and the fallback is shown.
        MediaUtils.loadCenteredImage("Title", url("/missing"), view);
        waitFor(() -> view.getDrawable() != null);
        assertEquals(POSTER, shadowOf(view.getDrawable()).getCreatedFromResId());
        assertEquals(ImageView.ScaleType.CENTER, view.getScaleType());
    }

    /** HomeActivity's window background: the placeholder without a wallpaper, else wallpaper 0 through the local server. */
    @Test
    public void homeBackgroundIsTheWallpaperOrThePlaceholder() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(0x7f0801ad, shadowOf(home.getWindow().getDecorView().getBackground()).getCreatedFromResId());

        // An 8 × 8 PNG in wallpaper slot 0; a second activity then replaces the resource
        // background with it.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", MediaUtils.getWallpaperFile(0));
        View decor = Robolectric.buildActivity(HomeActivity.class).setup().get().getWindow().getDecorView();
        // The wallpaper loads in the background, so the test waits for a bitmap background.
        waitFor(() -> decor.getBackground() instanceof BitmapDrawable);
    }

    @Test
    public void withoutUrlTheTitlesLetterOrElseThePosterIsShown() {
        ImageView view = sized();
        // An empty URL makes no request and shows a letter drawable right away, with no waiting.
        MediaUtils.loadImageWithPlaceholder("Movie", "", view, ImageView.ScaleType.FIT_XY, false);
        TextDrawable letter = (TextDrawable) view.getDrawable();
        Canvas canvas = new Canvas(Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888));
        // The view is laid out and drawn on a canvas, so Robolectric records the text the drawable
        // painted.
        view.layout(0, 0, 16, 16);
        view.draw(canvas);
        assertEquals("M", shadowOf(canvas).getDrawnTextEvent(0).text);
        assertTrue(letter.getShape() instanceof OvalShape);
        // "M".hashCode() is 77; masking with Integer.MAX_VALUE clears the sign bit, so even a
        // negative hash gives a valid palette index.
        int index = ("M".hashCode() & Integer.MAX_VALUE) % ColorPalette.lightColors.size();
        assertEquals(ColorPalette.lightColors.get(index), letter.getPaint().getColor());
        // With an empty title there is no letter, so the poster is shown, keeping the given
        // FIT_XY.
        MediaUtils.loadImageWithPlaceholder("", null, view, ImageView.ScaleType.FIT_XY, false);
        assertEquals(POSTER, shadowOf(view.getDrawable()).getCreatedFromResId());
        assertEquals(ImageView.ScaleType.FIT_XY, view.getScaleType());
        // Neither call reached the server.
        assertTrue(requests.isEmpty());
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getListeningPort() + path;
    }

    /** Glide waits for the view's size, as a laid-out poster has. */
    private static ImageView sized() {
        ImageView view = new ImageView(App.instance);
        view.setLayoutParams(new ViewGroup.LayoutParams(16, 16));
        return view;
    }
}
