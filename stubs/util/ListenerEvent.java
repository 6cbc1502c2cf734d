// Stand-in for an obfuscated media3 internal (listener set event); members used by the first commit only.
package util;

public interface ListenerEvent {
    void invoke(Object listener);
}
