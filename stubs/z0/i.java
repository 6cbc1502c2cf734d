// Stand-in for an obfuscated media3 DASH internal (segment index); members used by the first commit only.
package z0;

public interface i {
    long B(long a, long b);

    long h(long a, long b);

    long f(long a, long b);

    long z();

    long p(long a, long b);

    long A(long a);

    long c(long a);

    A0.j_2 j(long a);

    long i(long a, long b);

    boolean x();
}
