// Stand-in for media3 DecoderOutputBuffer.
package androidx.media3.decoder;

public abstract class DecoderOutputBuffer {

    public interface Owner<S extends DecoderOutputBuffer> {
        void releaseOutputBuffer(S outputBuffer);
    }
}
