// Stand-in for androidx.preference Preference.
package androidx.preference;

import android.content.Context;

public class Preference {
    public Context oOoOoOoOoOoOoO0o;

    public Preference(Context context) {
        oOoOoOoOoOoOoO0o = context;
    }
}
