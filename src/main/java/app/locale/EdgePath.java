package app.locale;

/** The path of a shape's edge; records where its last line ends. */
public class EdgePath {
    public float endX;
    public float endY;

    public void lineTo(float x, float y) {
        endX = x;
        endY = y;
    }
}
