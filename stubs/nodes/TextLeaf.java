// Stand-in for an obfuscated markup-parser internal (text node); members used by the first commit only.
package nodes;

public class TextLeaf extends MarkupNode {
    private final String text;

    public TextLeaf(String text) {
        this.text = text;
    }

    public String text() {
        return text;
    }
}
