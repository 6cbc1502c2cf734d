// Stand-in for an obfuscated media3 internal (analytics listener set of the player); members used by the first commit only.
package I1;

public class b_2 {
    /** The handler events are posted on. */
    public Object c;
    /** The audio session id last reported. */
    public Object f_3;
}
