// Stand-in for jsoup's obfuscated Node; members used by the first commit only.
package R6;

public class r_2 {
    public r_2 nextSibling;

    /** The next sibling, or null. */
    public r_2 w() {
        return nextSibling;
    }
}
