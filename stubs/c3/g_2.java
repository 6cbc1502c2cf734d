// Stand-in for Glide's obfuscated Option.CacheKeyUpdater; members used by the first commit only.
package c3;

import java.security.MessageDigest;

public interface g_2 {
    void g(byte[] keyBytes, Object value, MessageDigest messageDigest);
}
