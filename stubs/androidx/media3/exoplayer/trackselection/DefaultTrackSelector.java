// Stand-in for media3 DefaultTrackSelector: its TrackInfo factories.
package androidx.media3.exoplayer.trackselection;

import androidx.media3.common.TrackGroup;

import java.util.ArrayList;
import java.util.List;

public class DefaultTrackSelector {

    // Image tracks.
    public static List imageTrackInfos(Parameters params, int rendererIndex, TrackGroup group, int[] support) {
        return infos(params, null, rendererIndex, group, support);
    }

    // Video tracks: extra = mixed-mime support.
    public static List videoTrackInfos(Parameters params, int[] mixedMimeTypeSupports, int rendererIndex, TrackGroup group, int[] support) {
        return infos(params, mixedMimeTypeSupports[rendererIndex], rendererIndex, group, support);
    }

    // Text tracks: extra = language.
    public static List textTrackInfos(Parameters params, String language, int rendererIndex, TrackGroup group, int[] support) {
        return infos(params, language, rendererIndex, group, support);
    }

    /**
     * Builds one plain TrackInfo per track holding the raw support value; the library builds
     * Image, Video or Text subclasses that also read each track's Format.
     */
    static List<TrackInfo> infos(Parameters params, Object extra, int rendererIndex, TrackGroup group, int[] support) {
        List<TrackInfo> list = new ArrayList<>();
        for (int i = 0; i < group.length; i++) list.add(new TrackInfo(params, extra, rendererIndex, i, support[i]));
        return list;
    }

    public static final class Parameters {
    }

    public static class TrackInfo {
        public final Parameters parameters;
        public final Object extra;
        public final int rendererIndex;
        public final int trackIndex;
        public final int support;

        TrackInfo(Parameters parameters, Object extra, int rendererIndex, int trackIndex, int support) {
            this.parameters = parameters;
            this.extra = extra;
            this.rendererIndex = rendererIndex;
            this.trackIndex = trackIndex;
            this.support = support;
        }

        public interface Factory<T extends TrackInfo> {
            List<T> create(int rendererIndex, TrackGroup trackGroup, int[] formatSupports);
        }
    }
}
