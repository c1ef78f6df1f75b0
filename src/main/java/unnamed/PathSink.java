/*
 * Receives path commands: a move, then quadratic and cubic segments.
 */
package unnamed;

public interface PathSink {
    void moveTo(float x, float y);

    void quadTo(float first, float second, float third);

    void cubicTo(float first, float second, float third, float fourth);
}
