package app.media.extractor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.android.moviecat.AppTestBase;
import com.android.moviecat.bean.Config;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class ConfigHostTest extends AppTestBase {
    private final List<Config> applied = new ArrayList<>();

    private static Config config(String url) {
        Config config = new Config();
        config.url = url;
        return config;
    }

    @Test
    public void switchConfigHandsItToTheCallbackWithoutToast() {
        Config config = config("http://127.0.0.1/a.json");

        new ConfigHost(applied::add).switchConfig(config);
        ShadowLooper.idleMainLooper();

        assertEquals(1, applied.size());
        assertSame(config, applied.get(0));
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void emptyConfigIsSkippedAndAFailureIsToasted() {
        new ConfigHost(applied::add).switchConfig(config(""));
        ShadowLooper.idleMainLooper();
        assertEquals(0, applied.size());
        assertNull(ShadowToast.getLatestToast());

        new ConfigHost(config -> {
            throw new IllegalStateException("boom");
        }).switchConfig(config("http://127.0.0.1/b.json"));
        ShadowLooper.idleMainLooper();

        assertEquals("\u914d\u7f6e\u5207\u6362\u5931\u8d25: boom", ShadowToast.getTextOfLatestToast());
    }
}
