/*
 * Inflates the password dialog layout and keeps its text input and positive button views, looked
 * up by id once.
 */
package com.fongmi.android.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.fongmi.android.okbhtv.R;
import com.google.android.material.textfield.TextInputEditText;

public final class DialogPassBinding {

    public final View root;
    public final TextInputEditText input;
    public final View positive;

    private DialogPassBinding(View root) {
        this.root = root;
        this.input = root.findViewById(R.id.input);
        this.positive = root.findViewById(R.id.positive);
    }

    /**
     * Inflated with no parent view, so the caller places root, for example as the dialog's
     * content; an id absent from the layout leaves its field null.
     */
    public static DialogPassBinding inflate(LayoutInflater inflater) {
        return new DialogPassBinding(inflater.inflate(R.layout.dialog_pass, null));
    }
}
