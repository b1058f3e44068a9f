// Stand-in for OkHttp's internal Util.
package okhttp3.internal;

import okhttp3.Call;
import okhttp3.EventListener;

public final class Util {

    public static EventListener oOoOoOoOoOoOoO0o(EventListener listener, Call call) {
        return listener;
    }
}
