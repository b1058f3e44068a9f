/*
 * An OkHttp callback carrying an int type. By default a response is only closed and a failure is
 * ignored.
 */
package common;

import java.io.IOException;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class BaseCallback implements Callback {

    public final int type;

    public BaseCallback(int type) {
        this.type = type;
    }

    public void refresh() {
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // Closing frees the connection. Overrides that read the body must close the response
        // themselves.
        response.close();
    }

    @Override
    public void onFailure(Call call, IOException e) {
    }
}
