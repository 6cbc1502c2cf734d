/*
 * Resolves the app's cache, data and code-cache folders and the files under them. It also wraps
 * common file work: recursive deletes, whole-stream reads as UTF-8, and writes that first replace
 * the target. Every path is based on the App instance, so that instance must exist before any
 * call.
 */
package app.analytics2;

import android.os.Environment;

import com.android.moviecat.App;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * The app's file places (cache, data, dex and spider jar files) and small read/write helpers.
 */
public final class FileUtils {

    public static File getCacheDir() {
        return App.instance.getCacheDir();
    }

    public static File getDataDir() {
        return App.instance.getDataDir();
    }

    public static File getDexDir() {
        return App.instance.getCodeCacheDir();
    }

    public static File cacheFile(String name) {
        return new File(getCacheDir(), name);
    }

    /** The cached copy of a spider jar, named after its URL. */
    public static File getJarFile(String url) {
        // nameUUIDFromBytes is deterministic, so the same URL always maps to the same jar name.
        return new File(new File(getCacheDir(), "jar"), UUID.nameUUIDFromBytes(url.getBytes(StandardCharsets.UTF_8)) + ".jar");
    }

    /** file://path: absolute, or relative to external storage (as the local server serves /file/). */
    public static File getLocalFile(String url) {
        String path = url.replaceFirst("^file:/*", "/");
        File file = new File(path);
        // When that absolute path is missing, the same path under external storage is returned,
        // whether or not it exists there.
        return file.exists() ? file : new File(Environment.getExternalStorageDirectory(), path);
    }

    public static List<File> listFiles(File dir) {
        File[] files = dir.listFiles();
        // listFiles returns null for a non-folder or on an I/O error, and both become an empty
        // list. The array-backed list cannot grow.
        return files == null ? new ArrayList<>() : Arrays.asList(files);
    }

    /** Parent folders made, an old file removed. */
    public static void prepareFile(File file) {
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        // A failed delete, such as on a missing file, is ignored.
        file.delete();
    }

    public static void delete(File file) {
        if (file.isDirectory()) {
            // Children go first because File.delete fails on a folder that is not empty.
            for (File child : listFiles(file)) {
                delete(child);
            }
        }
        file.delete();
    }

    public static String read(InputStream in) throws IOException {
        try (InputStream is = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = is.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            // Decoding only after every byte is read keeps a multi-byte character that spans two
            // buffers intact.
            return out.toString("UTF-8");
        }
    }

    public static void write(File file, byte[] data) {
        prepareFile(file);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        } catch (IOException e) {
            // The IOException is printed and not passed to the caller.
            e.printStackTrace();
        }
    }

    public static void writeStream(File file, InputStream in) throws IOException {
        prepareFile(file);
        // Both streams close when the copy ends or fails, and the IOException reaches the caller.
        // A failure can leave a partial file.
        try (InputStream is = in; FileOutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = is.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        }
    }
}
