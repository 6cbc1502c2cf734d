// Stand-in for an obfuscated appcompat internal (ActionMode); members used by the first commit only.
package k;

public abstract class a_2 extends androidx.appcompat.view.ActionMode {
}
