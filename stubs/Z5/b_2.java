// Stand-in for an obfuscated DanmakuFlameMaster internal (AndroidDisplayer); members used by the first commit only.
package Z5;

public class b_2 {
    public final a_2 a = new a_2();
}
