// Stand-in for an obfuscated media3 container internal (H.265 parameter-set values with their indices); members used by the first commit only.
package o0;

public class i {
}
