package com.fongmi.android.tv.ui.custom;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.util.AttributeSet;
import android.widget.ImageView;

// Voice input button: once audio may be recorded it asks the system for speech; the result comes
// back to the activity's onActivityResult with REQUEST.
public class CustomMic extends ImageView {

    public static final int REQUEST = 7002;

    public CustomMic(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void onPermissionResult(CustomMic mic, boolean allGranted) {
        if (!allGranted) return;
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        try {
            ((Activity) mic.getContext()).startActivityForResult(intent, REQUEST);
        } catch (ActivityNotFoundException e) {
            mic.setVisibility(GONE);
        }
    }
}
