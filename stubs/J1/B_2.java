// Stand-in for an obfuscated library internal (serial executor); members used by the first commit only.
package J1;

public interface B_2 {
    /** Runs the next queued task. */
    void a();
}
