// Stand-in for an obfuscated media3 internal (consumer); members used by the first commit only.
package util;

public interface ValueConsumer {
    void accept(Object value);
}
