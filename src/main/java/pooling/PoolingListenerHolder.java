package pooling;

import java.util.ArrayList;

import listeners.ListenerCalls;

// The pooling listeners of a view, kept as its tag
public final class PoolingListenerHolder {

    public final ArrayList<ListenerCalls.PoolingListener> listeners = new ArrayList<>();
}
