package views;

import android.view.View;

import com.fongmi.android.okbhtv.R;

// Binding of the player control overlay (the control view of activity_video.xml).
public final class ControlViewBinding {

    public final View root;
    public final View holdHint;
    public final View seekHint;

    public ControlViewBinding(View root) {
        this.root = root;
        this.holdHint = root.findViewById(R.id.hold_hint);
        this.seekHint = root.findViewById(R.id.seek_hint);
    }
}
