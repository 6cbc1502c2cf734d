/*
 * Pairs a fragment with a kind number; both are fixed at construction and exposed as public
 * fields.
 */
package fragments;

/**
 * A callback bound to a fragment; the kind says which answer it carries (3: the video screen's prompt).
 */
public final class FragmentCallback {
    public final Object fragment;
    public final int kind;

    public FragmentCallback(Object fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }
}
