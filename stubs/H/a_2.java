// Stand-in for an obfuscated appcompat internal (SupportMenuItem); members used by the first commit only.
package H;

public interface a_2 extends androidx.core.internal.view.SupportMenuItem {
}
