// Stand-in for jsoup's obfuscated Element; members used by the first commit only.
package R6;

public class m_2 extends r_2 {
    public Tag n;

    /** Appends the text node's text with runs of whitespace made one space. */
    public static void S(StringBuilder sb, y_2 textNode) {
        // Collapses whitespace even inside pre here; jsoup keeps that text as it is.
        String text = textNode.text.replaceAll("\\s+", " ");
        sb.append(y_2.T(sb) && text.startsWith(" ") ? text.substring(1) : text);
    }

    /** True when the tag has this name. */
    public boolean u(String name) {
        return n.name.equals(name);
    }

    /** The element's tag: its name and option bits (4: block). */
    public static class Tag {
        public String name;
        public int n;
    }
}
