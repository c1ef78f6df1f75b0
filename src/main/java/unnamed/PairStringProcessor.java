package unnamed;

/**
 * interface with two string operation
 */
public interface PairStringProcessor {

    /**
     * Both return an int whose meaning is left to each implementation.
     */
    int findPair(String e1, String e2);

    int comparePair(String e1, String e2);

}
