package unnamed;

/**
 * Holds values.  The values can be cleared.
 *
 * @param <T> the type of the value.
 */
public interface ValueHolder<T> {
  T getValue();

  /**
   * What getValue returns after clear is left to implementations.
   */
  void clear();
}
