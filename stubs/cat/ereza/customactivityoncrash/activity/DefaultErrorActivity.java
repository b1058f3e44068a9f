// Stand-in for the customactivityoncrash error screen.
package cat.ereza.customactivityoncrash.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.fongmi.android.okbhtv.R;

import app.ui.click.CrashClickListener;
import app.ui.click.SwitchClickListener;
import config.CrashConfig;
import crash.CrashInfo;

public class DefaultErrorActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CrashConfig config = CrashInfo.getConfig(getIntent());
        // Buttons are built in code here, where the library inflates its own layout.
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        int[] texts = {R.string.a_restart_app, R.string.a_close_app, R.string.customactivityoncrash_error_activity_error_details_title};
        View.OnClickListener[] listeners = {new CrashClickListener(this, config, 0), new CrashClickListener(this, config, 1), new SwitchClickListener(0, this)};
        for (int i = 0; i < 3; i++) {
            Button button = new Button(this);
            button.setText(texts[i]);
            button.setOnClickListener(listeners[i]);
            layout.addView(button);
        }
        setContentView(layout);
    }
}
