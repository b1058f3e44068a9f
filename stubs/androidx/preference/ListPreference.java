// Stand-in for androidx.preference ListPreference.
package androidx.preference;

import android.content.Context;

public class ListPreference extends Preference {
    private CharSequence entry;

    public ListPreference(Context context) {
        super(context);
    }

    public CharSequence getEntry() {
        return entry;
    }

    public void setEntry(CharSequence entry) {
        this.entry = entry;
    }
}
