package unnamed;

/**
 * Queue of cn_2 work specs that can be checked and cancelled by tag.
 */
public interface TaskQueue {

  /**
   * Enqueues a number of work specs.
   *
   * @param workSpecs The work specs to enqueue
   */
  void enqueue(cn_2... workSpecs);

  boolean isEmpty();

  void cancelByTag(String tag);

}
