package popups;

import androidx.fragment.app.DialogFragment;

/**
 * Base of the app's own dialogs; while one is among an activity's fragments, no prompt is stacked on it.
 */
public abstract class PendingDialog extends DialogFragment {
}
