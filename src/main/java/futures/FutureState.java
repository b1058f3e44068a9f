package futures;

// A future whose waiter list, listener list and value BaseTask's compare-and-set helpers change
public class FutureState {
}
