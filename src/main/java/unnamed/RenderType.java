/*
 * Lists three render targets: surface, texture and image.
 */
package unnamed;

public enum RenderType {
    surface,
    texture,
    image
}
