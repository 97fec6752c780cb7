/*
 * Holds a title string paired with a long timestamp. The fields are public, so they can change
 * without going through the setters.
 */
package app.sdk.bridge;

public class TitledTimestamp {
    public String title;
    public long timestamp;
    public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
    public long getTimestamp(){
        return timestamp;
    }
}
