package unnamed;

/**
 * A promotion icon: trigger(true) opens its panel as a tap does, trigger(false) closes it.
 */
public interface Promotable {
    void trigger(boolean trigger);

    void setPromoteListener(PromoteListener listener);
}
