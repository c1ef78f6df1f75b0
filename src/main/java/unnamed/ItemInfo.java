/*
 * A mutable pair of title and content strings, reachable both as public fields and through getters
 * and setters.
 */
package unnamed;

public class ItemInfo {
    public String title;
    public String content;

    public ItemInfo() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
