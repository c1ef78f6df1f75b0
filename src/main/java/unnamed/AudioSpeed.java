package unnamed;

/**
 * A playback speed with its label for the speed button: 1.0 gives "1X", 1.25 gives "1.25X".
 */
public class AudioSpeed {
    private final float value;

    public AudioSpeed(float value) {
        this.value = value;
    }

    public float getValue() {
        return value;
    }

    public String getLabel() {
        return (value == (int) value ? String.valueOf((int) value) : String.valueOf(value)) + "X";
    }
}
