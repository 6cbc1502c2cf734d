/*
 * Builds the bytes of a silent PCM WAV file in memory for tests that need playable audio.
 */
package com.android.moviecat;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** A WAV file of silence for the player tests: 8 kHz, mono, 16-bit PCM. */
public final class Wav {
    private Wav() {
    }

    /** The 44-byte header and dataBytes of zero samples. */
    public static byte[] silence(int dataBytes) {
        ByteBuffer wav = ByteBuffer.allocate(44 + dataBytes).order(ByteOrder.LITTLE_ENDIAN);
        // The RIFF size is 36 + dataBytes, the file length minus 8. The fmt chunk is 16 bytes:
        // format 1 (PCM), 1 channel, 8000 Hz, a byte rate of 8000 x 2 = 16000, a block align of 2
        // and 16 bits per sample. The samples stay zero from allocate.
        wav.put("RIFF".getBytes()).putInt(36 + dataBytes).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(dataBytes);
        return wav.array();
    }
}
