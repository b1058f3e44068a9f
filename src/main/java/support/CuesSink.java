package support;

import androidx.media3.extractor.text.CuesWithTiming;

// Receiver of parsed cues.
public interface CuesSink {

    void onCues(CuesWithTiming cues);
}
