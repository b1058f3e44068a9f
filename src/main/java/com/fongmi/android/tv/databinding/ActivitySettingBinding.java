/*
 * Inflates the settings layout and keeps the url text box, the apply and custom buttons, and the
 * name text view, each looked up by id once.
 */
package com.fongmi.android.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import com.fongmi.android.okbhtv.R;

public final class ActivitySettingBinding {

    public final View root;
    public final android.widget.EditText url;
    public final android.widget.Button apply;
    public final android.widget.Button custom;
    public final android.widget.TextView name;

    private ActivitySettingBinding(View root) {
        this.root = root;
        url = root.findViewById(R.id.url);
        apply = root.findViewById(R.id.apply);
        custom = root.findViewById(R.id.custom);
        name = root.findViewById(R.id.name);
    }

    /**
     * Inflated with no parent; a missing id leaves its field null, since findViewById returns
     * null, so callers would fail on first use.
     */
    public static ActivitySettingBinding inflate(LayoutInflater inflater) {
        return new ActivitySettingBinding(inflater.inflate(R.layout.activity_setting, null));
    }
}
