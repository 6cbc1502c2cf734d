// Plain stand-in for an obfuscated androidx.lifecycle internal (LifecycleRegistry); members used by the first commit only.
package androidx.lifecycle;

public final class u_2 {
    /** Moves the lifecycle on by one event; this stand-in has no observers. */
    public void d(Lifecycle.Event event) {
    }
}
