// Stand-in for an obfuscated media3 internal (extractor input); members used by the first commit only.
package parsing;

public interface InputSource {
    long getPosition();

    long getLength();

    void peekFully(byte[] target, int offset, int length);

    void resetPeekPosition();
}
