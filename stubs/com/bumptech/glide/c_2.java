// Stand-in for an obfuscated internal moved here by the shrinker (media3 cue encoder); members used by the first commit only.
package com.bumptech.glide;

import androidx.media3.extractor.text.CueEncoder;

import java.util.List;

import collect.ChunkSequenceFactory;

public final class c_2 {
    /** Encodes the cues (media3 Cue objects) and their duration. */
    @SuppressWarnings("unchecked")
    public static byte[] B(long durationUs, ChunkSequenceFactory cues) {
        return new CueEncoder().encode((List) cues, durationUs);
    }
}
