package listeners;

public final class ListenerCalls {

    // A listener told when its view leaves the pooling container for good
    public interface PoolingListener {
        void onRelease();
    }

    public static void onRelease(Object listener) {
        ((PoolingListener) listener).onRelease();
    }
}
