package futures;

// A node of a future's listener list
public class ListenerNode {
}
