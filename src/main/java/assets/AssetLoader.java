package assets;

import com.android.moviecat.App;

import java.io.InputStream;

import app.analytics2.FileUtils;

/**
 * Reads an asset as text. "assets://js/a.js" and "js/a.js" name the same asset; a missing or
 * unreadable asset gives "".
 */
public final class AssetLoader {
    public static String loadText(String path) {
        String name = path.startsWith("assets://") ? path.substring("assets://".length()) : path;
        try (InputStream in = App.instance.getAssets().open(name)) {
            return FileUtils.read(in);
        } catch (Exception e) {
            return "";
        }
    }
}
