// Stand-in for emoji2's EmojiCompat.SpanFactory under a renamed package; members used by the first commit only.
package spans;

public class SpanFactory {
}
