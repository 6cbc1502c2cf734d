// Stand-in for an obfuscated markup-parser internal (data node); members used by the first commit only.
package nodes;

public class DataLeaf extends TextLeaf {
    public DataLeaf(String text) {
        super(text);
    }
}
