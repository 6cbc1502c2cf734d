/*
 * Holds direct references to the player screen's views under a RelativeLayout root, among them a
 * seek bar, an episode list, control icons, two time labels and two FrameLayout containers. The
 * constructor stores its twenty-one arguments one-to-one in public final fields, and getRoot
 * returns the RelativeLayout. A caller builds the binding once and then reads views by field.
 */
package app.ui.binding;

import app.analytics2.ComponentHolder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.moviecat.ui.custom.CustomSeekView;

public final class PlayerLayoutBinding implements ViewBinding {
    public final RelativeLayout rootView;
    /**
     * TransformHolder also implements ViewBinding, so this field is a nested binding rather than a
     * View; its own getRoot yields the root of that sub-layout.
     */
    public final TransformHolder transformHolder;
    public final LinearLayout bottomRow;
    public final ImageView backIcon;
    public final LinearLayout controlsRow;
    public final ImageView playIcon;
    public final ImageView nextIcon;
    public final ImageView prevIcon;
    public final ImageView rightButtonIcon;
    public final ImageView lockIcon;
    public final FrameLayout videoContainer;
    public final RecyclerView episodeList;
    public final ImageView settingsIcon;
    public final ImageView danmakuIcon;
    public final FrameLayout overlayContainer;
    public final ComponentHolder playerHolder;
    public final CustomSeekView seekView;
    public final ImageView thumbIcon;
    public final TextView timeText;
    public final TextView durationText;
    public final LinearLayout controlButtonsContainer;

    /**
     * Nine ImageView parameters sit among the arguments, so passing two of them in swapped order
     * compiles and binds the wrong icon; keep the order in which the fields are declared.
     */
    public PlayerLayoutBinding(
            RelativeLayout rootView,
            TransformHolder transformHolder,
            LinearLayout bottomRow,
            ImageView backIcon,
            LinearLayout controlsRow,
            ImageView playIcon,
            ImageView nextIcon,
            ImageView prevIcon,
            ImageView rightButtonIcon,
            ImageView lockIcon,
            FrameLayout videoContainer,
            RecyclerView episodeList,
            ImageView settingsIcon,
            ImageView danmakuIcon,
            FrameLayout overlayContainer,
            ComponentHolder playerHolder,
            CustomSeekView seekView,
            ImageView thumbIcon,
            TextView timeText,
            TextView durationText,
            LinearLayout controlButtonsContainer) {
        this.rootView = rootView;
        this.transformHolder = transformHolder;
        this.bottomRow = bottomRow;
        this.backIcon = backIcon;
        this.controlsRow = controlsRow;
        this.playIcon = playIcon;
        this.nextIcon = nextIcon;
        this.prevIcon = prevIcon;
        this.rightButtonIcon = rightButtonIcon;
        this.lockIcon = lockIcon;
        this.videoContainer = videoContainer;
        this.episodeList = episodeList;
        this.settingsIcon = settingsIcon;
        this.danmakuIcon = danmakuIcon;
        this.overlayContainer = overlayContainer;
        this.playerHolder = playerHolder;
        this.seekView = seekView;
        this.thumbIcon = thumbIcon;
        this.timeText = timeText;
        this.durationText = durationText;
        this.controlButtonsContainer = controlButtonsContainer;
    }

    /**
     * Returns the RelativeLayout root as passed in; the nested transformHolder's root is a
     * separate view reached through that field.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }
}
