package unnamed;

/**
 * interface of some injector
 *
 */
public interface Injector {

    /**
     * inject object
     *
     * @param obj obj to be injected
     */
    void inject(Object obj);

}
