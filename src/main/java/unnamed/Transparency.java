/*
 * A two-valued flag whose only constants are opaque and transparent.
 */
package unnamed;

public enum Transparency {
    opaque, transparent;
}
