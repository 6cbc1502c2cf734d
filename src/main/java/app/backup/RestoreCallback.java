/*
 * Receives a restore result code, which CallbackTask delivers.
 */
package app.backup;

/** Told how a backup restore ended: 4 restored, 1 nothing to restore. */
public interface RestoreCallback {
    void onRestore(int code);
}
