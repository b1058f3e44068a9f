// Stand-in for media3 VideoFrameReleaseHelper.
package androidx.media3.exoplayer.video;

import android.view.Display;

public final class VideoFrameReleaseHelper {
    public long vsyncDurationNs;

    // The new display's refresh rate gives the vsync period.
    public static void updateVsyncDuration(VideoFrameReleaseHelper helper, Display display) {
        helper.vsyncDurationNs = (long) (1_000_000_000L / display.getRefreshRate());
    }

    public static class DisplayHelper {

        public interface Listener {
            void onDefaultDisplayChanged(Display defaultDisplay);
        }
    }
}
