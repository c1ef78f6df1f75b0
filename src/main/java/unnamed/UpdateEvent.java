package unnamed;

/**
 * EventBus event: a subject's papers changed, so lists showing them refresh.
 */
public class UpdateEvent {

    private final long subjectId;

    public UpdateEvent(long subjectId) {
        this.subjectId = subjectId;
    }

    public long getSubjectId() {
        return subjectId;
    }
}
