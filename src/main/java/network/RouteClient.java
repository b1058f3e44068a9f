/*
 * Holds a service provider and an OkHttp client in final fields, with no behaviour of its own.
 */
package network;

import extractor.ServiceProvider;
import okhttp3.OkHttpClient;

/** Downloads over OkHttp. */
public class RouteClient {
    public final ServiceProvider provider;
    public final OkHttpClient client;

    public RouteClient(ServiceProvider provider, OkHttpClient client) {
        this.provider = provider;
        this.client = client;
    }
}
