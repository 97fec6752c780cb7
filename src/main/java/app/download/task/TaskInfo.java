/*
 * Carries one download task's status as a mutable value: a work id plus state, type, progress,
 * size, priority, name and URL. DownloadManager receives it over EventBus and routes it to the
 * listener for its id.
 */
package app.download.task;

public class TaskInfo {
    /**
     * State codes. state is a plain int that nothing here restricts to these values, and paused is
     * 2 while done is 3.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_DONE = 3;
    public static final int STATE_PAUSED = 2;
    public static final int STATE_RUNNING = 1;

    /**
     * Each constructor sets id and state plus a subset of the other fields; the rest stay 0 or
     * null until a setter fills them.
     */
    public long id;
    public int state;
    public int type;
    public int progress;
    public long size;
    public int priority;
    public String name;
    public String url;

    public TaskInfo(long id, int state,  int priority, String name) {
        this.id = id;
        this.state = state;
        this.priority = priority;
        this.name = name;
    }

    /**
     * This overload and the one taking long size differ only in the type of the fourth parameter.
     * An int argument such as 50 selects this one and sets progress, while 50L selects the size
     * overload.
     */
    public TaskInfo(long id, int state, int type, int progress) {
        this.id = id;
        this.state = state;
        this.type = type;
        this.progress = progress;
    }

    public TaskInfo(long id, int state, String url) {
        this.id = id;
        this.state = state;
        this.url = url;
    }

    public TaskInfo(long id, int state, int type, long size) {
        this.id = id;
        this.state = state;
        this.type = type;
        this.size = size;
    }

    public int getState() {
        return state;
    }

    public long getSize() {
        return size;
    }

    public int getProgress() {
        return progress;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public int getPriority() {
        return priority;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setName(String name) {
        this.name = name;
    }
}
