// Stand-in for an obfuscated media3 internal (cached content: id, key, metadata); members used by the first commit only.
package r0;

public final class k_2 {
    public final int a;
    public final String b;
    public o_2 e;

    public k_2(int id, String key, o_2 metadata) {
        this.a = id;
        this.b = key;
        this.e = metadata;
    }
}
