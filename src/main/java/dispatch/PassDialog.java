/*
 * A Dialog owned by a LiveActivity, which it keeps as callback. Its content is the inflated
 * password layout, and a click on the positive button goes to a SwitchClickListener with action 1
 * bound to this dialog.
 */
package dispatch;

import android.app.Dialog;

import com.fongmi.android.tv.databinding.DialogPassBinding;
import com.fongmi.android.tv.ui.activity.LiveActivity;

import app.ui.click.SwitchClickListener;

// Password dialog of the live screen: OK unlocks the groups whose password matches.
public final class PassDialog extends Dialog {

    public final DialogPassBinding binding;
    public final LiveActivity callback;

    public PassDialog(LiveActivity callback) {
        super(callback);
        this.callback = callback;
        // The inflater comes from the dialog, which has its context once super has run.
        this.binding = DialogPassBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        binding.positive.setOnClickListener(new SwitchClickListener(1, this));
    }
}
