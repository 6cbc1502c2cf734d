// Stand-in for androidx.core CancellationSignal.OnCancelListener under a renamed package.
package signal;

public interface OnCancelListener {
    void onCancel();
}
