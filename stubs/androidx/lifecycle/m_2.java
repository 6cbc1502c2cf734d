// Stand-in for an obfuscated androidx.lifecycle name (Lifecycle.Event); members used by the first commit only.
package androidx.lifecycle;

public enum m_2 {
    ON_PAUSE,
    ON_STOP
}
