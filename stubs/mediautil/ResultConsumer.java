// Stand-in for a renamed media3 internal (result consumer); members used by the first commit only.
package mediautil;

public interface ResultConsumer {
    void accept(Object result);
}
