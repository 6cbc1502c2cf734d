// Stand-in for an obfuscated media3 internal (player with its current state); members used by the first commit only.
package playback;

import player.MediaInfo;

public class PlayerHolder {
    public final State state = new State();

    public static class State {
        public MediaInfo mediaInfo;
    }
}
