package routing;

import network.RouteClient;

/** Extracts from what its client downloads. */
public class RouteNode {
    public final RouteClient client;

    public RouteNode(RouteClient client) {
        this.client = client;
    }
}
