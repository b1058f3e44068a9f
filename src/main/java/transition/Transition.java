package transition;

// The window insets passed along with a running insets animation.
public class Transition {
}
