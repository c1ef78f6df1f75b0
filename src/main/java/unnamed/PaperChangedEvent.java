package unnamed;

/**
 * A paper was submitted.
 */
public class PaperChangedEvent {
    public final long paperId;

    public PaperChangedEvent(long paperId) {
        this.paperId = paperId;
    }
}
