// Stand-in for a renamed kotlinx.coroutines internal (state flow value cell); members used by the first commit only.
package flow;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import flowinternal.Symbols;

public final class StateCell {
    public static final AtomicReferenceFieldUpdater<StateCell, Object> stateUpdater =
            AtomicReferenceFieldUpdater.newUpdater(StateCell.class, Object.class, "state");
    private volatile Object state;

    public StateCell(Object initial) {
        state = initial == null ? Symbols.NULL : initial;
    }

    public boolean compareAndSet(Object expect, Object update) {
        return stateUpdater.compareAndSet(this, expect == null ? Symbols.NULL : expect,
                update == null ? Symbols.NULL : update);
    }
}
