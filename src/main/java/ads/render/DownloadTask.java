/*
 * Mutable record for one download, holding its URL, state code, type, file path, progress, package
 * name, app name and the listeners to notify.
 */
package ads.render;

import java.util.ArrayList;
import java.util.List;

public class DownloadTask {

    private String downloadUrl;

    private int downloadState;

    /**
     * Stays -1 until setType is called, because the constructor does not assign it.
     */
    private int type = -1;

    private String path;

    /**
     * volatile makes a replaced list reference visible to other threads, but adds no locking
     * around the ArrayList's contents.
     */
    private volatile List<DownloadManager.DownloadListener2> list;

    private int progress;

    private String pkgName;

    private String appName;

    /**
     * Starts every string empty rather than null and state and progress at 0, so getters return
     * non-null values until a setter is passed null.
     */
    public DownloadTask(){
        downloadUrl = "";
        downloadState = 0;
        path = "";
        list = new ArrayList<DownloadManager.DownloadListener2>();
        progress = 0;
        pkgName = "";
        appName = "";
    }

    public String getAppName() {
        return appName;
    }

    public int getDownloadState() {
        return downloadState;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    /**
     * Returns the live list, so callers adding or removing listeners change this task's list
     * directly.
     */
    public List<DownloadManager.DownloadListener2> getList() {
        return list;
    }

    public String getPath() {
        return path;
    }

    public String getPkgName() {
        return pkgName;
    }

    public int getProgress() {
        return progress;
    }

    public int getType() {
        return type;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setDownloadState(int downloadState) {
        this.downloadState = downloadState;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    /**
     * Replaces the whole list; passing null makes getList return null.
     */
    public void setList(List<DownloadManager.DownloadListener2> list) {
        this.list = list;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setType(int type) {
        this.type = type;
    }
}
