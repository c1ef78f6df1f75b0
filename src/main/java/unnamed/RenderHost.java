package unnamed;

/**
 * A host that a single Renderer can be attached to.
 */
public interface RenderHost {
  /**
   * A host holds one renderer; setting it attaches that renderer.
   */
  void setRenderer(Renderer renderer);

  void startRendering();

  Renderer getAttachedRenderer();

  void pause();
}
