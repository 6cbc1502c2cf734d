// Stand-in for jsoup's obfuscated TextNode; members used by the first commit only.
package R6;

public class y_2 extends r_2 {
    public String text = "";

    /** True when the text so far ends with a space. */
    public static boolean T(StringBuilder sb) {
        return sb.length() != 0 && sb.charAt(sb.length() - 1) == ' ';
    }
}
