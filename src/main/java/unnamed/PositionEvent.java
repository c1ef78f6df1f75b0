package unnamed;

/**
 * Sticky event: the sub-question a material page should show (its index in the material).
 */
public class PositionEvent {
    public final int position;

    public PositionEvent(int position) {
        this.position = position;
    }
}
