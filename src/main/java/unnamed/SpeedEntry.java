package unnamed;

/**
 * A playback speed of the replay's speed list, with its label ("1.25X" unless given) and whether
 * it is the one chosen.
 */
public class SpeedEntry {
    private final float speed;
    private final String label;
    private boolean selected;

    public SpeedEntry(float speed) {
        this(speed, speed + "X");
    }

    public SpeedEntry(float speed, String label) {
        this(speed, label, false);
    }

    public SpeedEntry(float speed, String label, boolean selected) {
        this.speed = speed;
        this.label = label;
        this.selected = selected;
    }

    public float getSpeed() {
        return speed;
    }

    public String getLabel() {
        return label;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
