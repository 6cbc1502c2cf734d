/*
 * Holds direct references to the views of one inflated panel whose root is a CoordinatorLayout, so
 * callers reach each row, label, icon, switch and marquee through a field instead of looking it
 * up. The constructor only stores its thirty arguments in the fields of the same name, and getRoot
 * hands back the root wherever a plain View is needed. No logic runs here; whoever calls the
 * constructor creates and finds the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.android.moviecat.ui.custom.CustomSwitch;
import com.android.moviecat.ui.custom.MarqueeLayout;

public final class CoordinatorPanelBinding implements ViewBinding {
    /**
     * Root of the panel and the exact reference getRoot returns.
     */
    public final CoordinatorLayout rootView;
    /**
     * The fields are public and final, so the set of views is fixed at construction; adding a view
     * to the layout means adding a field, a constructor parameter and an assignment together.
     */
    public final LinearLayout titleRow;
    public final TextView titleText;
    public final LinearLayout subtitleRow;
    public final TextView subtitleText;
    public final LinearLayout volumeRow;
    public final TextView volumeText;
    public final LinearLayout switchRow;
    public final CustomSwitch toggleSwitch;
    public final LinearLayout speedRow;
    public final ImageView speedIcon;
    public final ImageView arrowIcon;
    public final TextView speedText;
    public final MarqueeLayout marqueeLayout;
    public final LinearLayout brightnessRow;
    public final LinearLayout captionRow;
    public final TextView captionText;
    public final TextView captionValue;
    public final LinearLayout langRow;
    public final TextView langText;
    public final LinearLayout qualityRow;
    public final TextView qualityText;
    public final LinearLayout shareRow;
    public final ImageView shareIcon;
    public final ImageView castIcon;
    public final TextView castText;
    public final LinearLayout moreRow;
    public final ImageView moreIcon;
    public final ImageView moreArrow;
    public final TextView moreText;

    /**
     * Arguments are positional and many share a type (eleven LinearLayout, ten TextView, six
     * ImageView), so two of the same type passed in swapped order still compile and bind the wrong
     * view; callers must follow the declared order.
     */
    public CoordinatorPanelBinding(
            CoordinatorLayout rootView,
            LinearLayout titleRow,
            TextView titleText,
            LinearLayout subtitleRow,
            TextView subtitleText,
            LinearLayout volumeRow,
            TextView volumeText,
            LinearLayout switchRow,
            CustomSwitch toggleSwitch,
            LinearLayout speedRow,
            ImageView speedIcon,
            ImageView arrowIcon,
            TextView speedText,
            MarqueeLayout marqueeLayout,
            LinearLayout brightnessRow,
            LinearLayout captionRow,
            TextView captionText,
            TextView captionValue,
            LinearLayout langRow,
            TextView langText,
            LinearLayout qualityRow,
            TextView qualityText,
            LinearLayout shareRow,
            ImageView shareIcon,
            ImageView castIcon,
            TextView castText,
            LinearLayout moreRow,
            ImageView moreIcon,
            ImageView moreArrow,
            TextView moreText) {
        // Plain assignments only: no argument is checked for null, so a null passed in stays null
        // in its field.
        this.rootView = rootView;
        this.titleRow = titleRow;
        this.titleText = titleText;
        this.subtitleRow = subtitleRow;
        this.subtitleText = subtitleText;
        this.volumeRow = volumeRow;
        this.volumeText = volumeText;
        this.switchRow = switchRow;
        this.toggleSwitch = toggleSwitch;
        this.speedRow = speedRow;
        this.speedIcon = speedIcon;
        this.arrowIcon = arrowIcon;
        this.speedText = speedText;
        this.marqueeLayout = marqueeLayout;
        this.brightnessRow = brightnessRow;
        this.captionRow = captionRow;
        this.captionText = captionText;
        this.captionValue = captionValue;
        this.langRow = langRow;
        this.langText = langText;
        this.qualityRow = qualityRow;
        this.qualityText = qualityText;
        this.shareRow = shareRow;
        this.shareIcon = shareIcon;
        this.castIcon = castIcon;
        this.castText = castText;
        this.moreRow = moreRow;
        this.moreIcon = moreIcon;
        this.moreArrow = moreArrow;
        this.moreText = moreText;
    }

    /**
     * Satisfies ViewBinding by returning the CoordinatorLayout exactly as the constructor received
     * it.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }
}
