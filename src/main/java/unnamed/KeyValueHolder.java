/*
 * Plain pairing of a name with its DataPayload, with no behavior.
 */
package unnamed;

public class KeyValueHolder {
    public DataPayload data;
    public String name;
}
