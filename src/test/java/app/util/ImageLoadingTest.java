package app.util;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.avatar.TextDrawable;
import app.target.DrawableTarget;

import com.android.moviecat.App;
import com.android.moviecat.AppTestBase;
import com.bumptech.glide.load.model.GlideUrl;

import fi.iki.elonen.NanoHTTPD;

import org.junit.*;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

public class ImageLoadingTest extends AppTestBase {
    private static final int POSTER = 0x7f080114;
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private NanoHTTPD server;

    @Before
    public void startServer() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        server = new NanoHTTPD("127.0.0.1", 0) {
            @Override
            public Response serve(IHTTPSession session) {
                Map<String, String> headers = session.getHeaders();
                requests.add(session.getUri() + " " + headers.get("x-a") + " " + headers.get("referer"));
                return session.getUri().endsWith(".png")
                        ? newFixedLengthResponse(Response.Status.OK, "image/png", new ByteArrayInputStream(png.toByteArray()), png.size())
                        : newFixedLengthResponse(Response.Status.NOT_FOUND, "text/plain", "none");
            }
        };
        server.start(5000, true);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void imageLoadsWithTheUrlsHeadersAndIsCropped() throws Exception {
        String url = url("/p.png") + "@Headers={\"x-a\":\"1\",\"referer\":\"no\"}@Referer=r";
        GlideUrl model = (GlideUrl) MediaUtils.buildGlideModel(url);
        assertEquals(url("/p.png"), model.toStringUrl());
        // the single @Referer= option comes after the JSON headers and wins
        assertEquals(Map.of("x-a", "1", "Referer", "r"), model.getHeaders());
        ImageView view = sized();
        MediaUtils.loadImageWithPlaceholder("Title", url, view, ImageView.ScaleType.FIT_CENTER, true);
        waitFor(() -> view.getDrawable() instanceof BitmapDrawable);
        assertEquals(List.of("/p.png 1 r"), requests);
        assertEquals(ImageView.ScaleType.CENTER_CROP, view.getScaleType());
    }

    @Test
    public void failedLoadShowsThePosterInTheCallersScaleType() throws Exception {
        ImageView view = sized();
        MediaUtils.loadCenteredImage("Title", url("/missing"), view);
        waitFor(() -> view.getDrawable() != null);
        assertEquals(POSTER, shadowOf(view.getDrawable()).getCreatedFromResId());
        assertEquals(ImageView.ScaleType.CENTER, view.getScaleType());
        // loadDrawable gives its target the placeholder on failure, or at once without a URL
        Drawable[] got = new Drawable[2];
        MediaUtils.loadDrawable(url("/missing"), target(got, 0));
        MediaUtils.loadDrawable("", target(got, 1));
        waitFor(() -> got[0] != null);
        assertEquals(0x7f0801ad, shadowOf(got[0]).getCreatedFromResId());
        assertEquals(0x7f0801ad, shadowOf(got[1]).getCreatedFromResId());
    }

    @Test
    public void withoutUrlTheTitlesLetterOrElseThePosterIsShown() {
        ImageView view = sized();
        MediaUtils.loadImageWithPlaceholder("Movie", "", view, ImageView.ScaleType.FIT_XY, false);
        TextDrawable letter = (TextDrawable) view.getDrawable();
        Canvas canvas = new Canvas(Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888));
        view.layout(0, 0, 16, 16);
        view.draw(canvas);
        assertEquals("M", shadowOf(canvas).getDrawnTextEvent(0).text);
        assertTrue(letter.getShape() instanceof OvalShape);
        int index = ("M".hashCode() & Integer.MAX_VALUE) % ColorPalette.lightColors.size();
        assertEquals(ColorPalette.lightColors.get(index), letter.getPaint().getColor());
        MediaUtils.loadImageWithPlaceholder("", null, view, ImageView.ScaleType.FIT_XY, false);
        assertEquals(POSTER, shadowOf(view.getDrawable()).getCreatedFromResId());
        assertEquals(ImageView.ScaleType.FIT_XY, view.getScaleType());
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

    private static DrawableTarget target(Drawable[] got, int index) {
        return new DrawableTarget() {
            @Override
            public void setDrawable(Drawable drawable) {
                got[index] = drawable;
            }
        };
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10_000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }
}
