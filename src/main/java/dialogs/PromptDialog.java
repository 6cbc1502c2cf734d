/*
 * Adds to PendingDialog a public field for the FragmentCallback that answers the prompt.
 */
package dialogs;

import fragments.FragmentCallback;
import popups.PendingDialog;

/**
 * The video screen's prompt; it keeps the callback that answers it.
 */
public class PromptDialog extends PendingDialog {
    public FragmentCallback callback;
}
