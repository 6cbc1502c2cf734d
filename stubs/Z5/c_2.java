// Stand-in for an obfuscated DanmakuFlameMaster internal (a default policy); members used by the first commit only.
package Z5;

public class c_2 {
    public static final c_2 d = new c_2();
}
