package unnamed;

/**
 * One chat message of a live room. userRole: 1 teacher, 2 assistant, 3 student.
 */
public class ChatMessage {
    public String userName;
    public int userRole;
    public String content;

    public String getContent() {
        return content;
    }
}
