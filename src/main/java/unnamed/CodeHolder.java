/*
 * Immutable holder for one integer code fixed at construction.
 */
package unnamed;

public class CodeHolder {
    public final int code;

    public CodeHolder(int i) {
        this.code = i;
    }
}
