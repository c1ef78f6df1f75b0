package unnamed;

/**
 * Queue of WorkManager work specs that can be checked and cancelled by tag.
 */
public interface TaskQueue {

  /**
   * Enqueues a number of work specs.
   *
   * @param workSpecs The work specs to enqueue
   */
  void enqueue(androidx.work.impl.model.WorkSpec... workSpecs);

  boolean isEmpty();

  void cancelByTag(String tag);

}
