package futures;

// A node of a future's list of waiting threads
public class WaiterNode {
}
