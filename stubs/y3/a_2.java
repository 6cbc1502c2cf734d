// Stand-in for Glide's obfuscated FactoryPools.Factory; members used by the first commit only.
package y3;

public interface a_2 {
    Object create();
}
