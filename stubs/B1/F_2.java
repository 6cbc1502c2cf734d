// Stand-in for an obfuscated lambda (tab configuration strategy holding its fragment); members used by the first commit only.
package B1;

public final class F_2 {
    public Object l;
}
