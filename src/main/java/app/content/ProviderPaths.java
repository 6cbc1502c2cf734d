/*
 * Builds a FileProvider's root map by resolving the provider for an authority and walking its
 * paths XML. Each start tag maps to a base folder, and a tag with a name attribute adds that name
 * with the canonical folder, joined with path when given. isUnder then tests whether a file path
 * lies within one root.
 */
package app.content;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.XmlResourceParser;
import android.os.Environment;

import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * The roots a FileProvider shares: its authority and each path name with its folder, read from the
 * provider's android.support.FILE_PROVIDER_PATHS meta-data.
 */
public final class ProviderPaths {
    public final String authority;
    public final Map roots = new HashMap();

    private ProviderPaths(String authority) {
        this.authority = authority;
    }

    public static ProviderPaths get(Context context, String authority) {
        ProviderPaths paths = new ProviderPaths(authority);
        ProviderInfo info = context.getPackageManager().resolveContentProvider(authority, PackageManager.GET_META_DATA);
        if (info == null) {
            // Thrown before parsing when no provider is registered for the authority.
            throw new IllegalArgumentException("Couldn't find meta-data for provider with authority " + authority);
        }
        try (XmlResourceParser parser = info.loadXmlMetaData(context.getPackageManager(), "android.support.FILE_PROVIDER_PATHS")) {
            // A provider without this meta-data gives a null parser, which ends the loop at once
            // and leaves the map empty.
            for (int type; parser != null && (type = parser.next()) != XmlPullParser.END_DOCUMENT; ) {
                if (type != XmlPullParser.START_TAG) {
                    continue;
                }
                File base = base(context, parser.getName());
                String name = parser.getAttributeValue(null, "name");
                String path = parser.getAttributeValue(null, "path");
                // Unknown tags, external folders that come back null, and entries without a name
                // are skipped. A repeated name replaces the earlier root.
                if (base != null && name != null) {
                    // The canonical form resolves links and dot segments so roots compare as plain
                    // strings. cache-path with path images maps to the canonical cache folder plus
                    // images.
                    paths.roots.put(name, (path == null ? base : new File(base, path)).getCanonicalFile());
                }
            }
        } catch (Exception e) {
            // Any failure, including I/O from getCanonicalFile, is wrapped with its cause kept.
            throw new IllegalArgumentException("Failed to parse android.support.FILE_PROVIDER_PATHS meta-data", e);
        }
        return paths;
    }

    private static File base(Context context, String tag) {
        switch (tag) {
            case "root-path":
                return new File("/");
            case "files-path":
                return context.getFilesDir();
            case "cache-path":
                return context.getCacheDir();
            case "external-path":
                return Environment.getExternalStorageDirectory();
            case "external-files-path":
                return context.getExternalFilesDir(null);
            case "external-cache-path":
                return context.getExternalCacheDir();
            default:
                return null;
        }
    }

    /** True when filePath is rootPath or lies below it. */
    public static boolean isUnder(String filePath, String rootPath) {
        // The separator stops a prefix match on a sibling, so root /data/files accepts
        // /data/files/a but not /data/files2/a.
        return filePath.equals(rootPath) || filePath.startsWith(rootPath.endsWith("/") ? rootPath : rootPath + "/");
    }
}
