// Stand-in for jsoup's internal StringUtil under a renamed package (pooled StringBuilders); members used by the first commit only.
package text;

import app.core.MultiTypeHolder;

import java.util.function.Supplier;

public final class StringUtils {
    public static final String[] padding = new String[21];
    public static final MultiTypeHolder builderPool = new MultiTypeHolder((Supplier<StringBuilder>) StringBuilder::new);

    static {
        for (int i = 0; i < padding.length; i++) {
            padding[i] = new String(new char[i]).replace('\0', ' ');
        }
    }

    public static StringBuilder borrowBuilder() {
        return (StringBuilder) builderPool.obtain();
    }

    public static String releaseBuilder(StringBuilder sb) {
        String text = sb.toString();
        if (sb.length() <= 8192) {
            sb.delete(0, sb.length());
            builderPool.recycle(sb);
        }
        return text;
    }
}
