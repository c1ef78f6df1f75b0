package unnamed;

/**
 * A paper's exam screen was closed.
 */
public class PaperClosedEvent {
    public final long paperId;

    public PaperClosedEvent(long paperId) {
        this.paperId = paperId;
    }
}
