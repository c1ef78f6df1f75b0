package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ListUtils {

    /**
     * A new list with the same items; null gives an empty list.
     */
    public static <T> List<T> copyOf(List<T> list) {
        return list == null ? new ArrayList<T>() : new ArrayList<T>(list);
    }
}
