// Stand-in for a renamed Glide internal (image header reader); members used by the first commit only.
package imageheader;

public interface HeaderReader {
    int readUInt16() throws EndOfDataException;

    short readUInt8() throws EndOfDataException;

    int read(int length, byte[] target);

    long skip(long length);
}
