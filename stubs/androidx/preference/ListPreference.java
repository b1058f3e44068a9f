// Stand-in for androidx.preference ListPreference.
package androidx.preference;

import android.content.Context;

public class ListPreference extends Preference {
    public CharSequence entry;

    public ListPreference(Context context) {
        super(context);
    }
}
