// Stand-in for an obfuscated DanmakuFlameMaster interface (draw callbacks); members used by the first commit only.
package X5;

public interface q_2 {
}
