// Stand-in for an obfuscated media3 internal (decoder score provider); members used by the first commit only.
package codec;

public interface CodecScorer {
    int score(Object codecInfo);
}
