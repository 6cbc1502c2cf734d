// Plain stand-in for an obfuscated Material internal (ClearTextEndIconDelegate); members used by the first commit only.
package t4;

public class d {
    public void s(boolean animate) {
    }
}
