// Stand-in for emoji2's EmojiEditableFactory under a renamed package: Editables that keep emoji spans across layout changes.
package textinput;

import android.text.Editable;

import androidx.emoji2.text.SpannableBuilder;

public final class EmojiEditableFactory extends Editable.Factory {
    public static final Object lock = new Object();
    public static volatile EmojiEditableFactory instance;
    public static Class<?> watcherClass;

    @Override
    public Editable newEditable(CharSequence source) {
        // With watcherClass unset, this stub gives plain Editables, whereas emoji2 finds the
        // ChangeWatcher class itself.
        return watcherClass != null ? SpannableBuilder.create(watcherClass, source) : super.newEditable(source);
    }
}
