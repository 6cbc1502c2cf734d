// Stand-in for an obfuscated Guava internal (aggregate future); members used by the first commit only.
package D4;

public interface t_2 {
    void o(z4.F_2 futures);
}
