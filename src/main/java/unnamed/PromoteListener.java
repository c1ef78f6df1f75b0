package unnamed;

/**
 * Told that a promotion icon was triggered (true: open its panel) or closed (false).
 */
public interface PromoteListener {
    void onPromote(boolean triggered);
}
