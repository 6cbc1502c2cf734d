// Stand-in for an obfuscated media3 internal (format); members used by the first commit only.
package player;

public class StreamFormat {
    public String mimeType;
}
