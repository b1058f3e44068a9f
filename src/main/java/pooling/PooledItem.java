package pooling;

/** An item made by a pool factory. */
public class PooledItem {
}
