// Stand-in for media3 FragmentedMp4Extractor (no parsing).
package androidx.media3.extractor.mp4;

public class FragmentedMp4Extractor {

    public Track modifyTrack(Track track) {
        return track;
    }
}
