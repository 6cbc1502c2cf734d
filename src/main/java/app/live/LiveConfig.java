/*
 * One shared instance; getLives returns the list itself, so any caller's additions are seen by
 * all.
 */
package app.live;

import java.util.ArrayList;
import java.util.List;

/**
 * The configured live-TV sources.
 */
public final class LiveConfig {
    public static final LiveConfig instance = new LiveConfig();
    private final List<Object> lives = new ArrayList<>();

    public List<Object> getLives() {
        return lives;
    }
}
