package util;

// The default reader registry (the same role as json.SerializeContext).
public class SerializeContext extends json.SerializeContext {
}
