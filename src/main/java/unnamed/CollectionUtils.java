package unnamed;

import java.util.Collection;
import java.util.Objects;

public class CollectionUtils {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    /**
     * Same size and equal elements in the same order; two empty (or null) collections are equal.
     */
    public static boolean isEqual(Collection<?> first, Collection<?> second) {
        if (isEmpty(first) || isEmpty(second)) {
            return isEmpty(first) && isEmpty(second);
        }
        return first.size() == second.size() && Objects.equals(new java.util.ArrayList<>(first), new java.util.ArrayList<>(second));
    }
}
