// Stand-in for an obfuscated markup-parser internal (CDATA node); members used by the first commit only.
package nodes;

public class RawLeaf extends TextLeaf {
    public RawLeaf(String text) {
        super(text);
    }
}
