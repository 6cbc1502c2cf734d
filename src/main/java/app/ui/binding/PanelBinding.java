/*
 * A view binding over an already inflated panel; getRoot returns that view as it was given.
 */
package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * The panel included in TransformHolder's type-0 layout.
 */
public final class PanelBinding implements ViewBinding {
    public final View rootView;

    public PanelBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
