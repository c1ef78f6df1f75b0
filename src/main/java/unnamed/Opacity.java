/*
 * Two-value opacity setting: opaque or transparent.
 */
package unnamed;

public enum Opacity {
    opaque,

    transparent,
}
