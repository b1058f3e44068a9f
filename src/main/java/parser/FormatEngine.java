/*
 * Holder of a provider, a route client, a route node and a format table, all set once by the
 * constructor; the class defines no methods of its own.
 */
package parser;

import extractor.ServiceProvider;
import format.FormatTable;
import network.RouteClient;
import routing.RouteNode;

/** Parses player scripts with its client, extractor and signature table. */
public class FormatEngine {
    public final ServiceProvider provider;
    public final RouteClient client;
    public final RouteNode node;
    public final FormatTable table;

    public FormatEngine(ServiceProvider provider, RouteClient client, RouteNode node, FormatTable table) {
        this.provider = provider;
        this.client = client;
        this.node = node;
        this.table = table;
    }
}
