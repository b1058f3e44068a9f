// Stand-in for media3 Gav1Decoder (no decoding).
package androidx.media3.decoder.av1;

import androidx.media3.decoder.VideoDecoderOutputBuffer;

import java.util.ArrayList;

public final class Gav1Decoder {
    public final ArrayList<VideoDecoderOutputBuffer> availableOutputBuffers = new ArrayList<>();

    public void releaseOutputBuffer(VideoDecoderOutputBuffer buffer) {
        // Pools only; no native frame release.
        availableOutputBuffers.add(buffer);
    }
}
