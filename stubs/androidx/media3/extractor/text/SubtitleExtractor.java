// Stand-in for media3 SubtitleExtractor (no parsing).
package androidx.media3.extractor.text;

import java.util.ArrayList;

public class SubtitleExtractor {
    public final ArrayList<CuesWithTiming> samples = new ArrayList<>();

    public static void addSample(SubtitleExtractor extractor, CuesWithTiming cues) {
        extractor.samples.add(cues);
    }
}
