/*
 * Realm row for a file queued in a conversation, looked up by its id primary key through
 * IMFileDataRealmOperation. The full constructor stamps createTime with the id itself, so a new
 * row uses its id as its time until updateCreateTime replaces it. The uri flag is not set by that
 * constructor, starts false and changes only through setUri.
 */
package com.ch999.imbid.realm.object;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A local image (type 0), voice (1) or video (2) file waiting to be sent from one user to another;
 * status is the send state the chat updates (updateStatus(id, 1..4)).
 */
public class IMFileDataBean extends RealmObject {
    /**
     * Primary key: inserting another file with the same id replaces this row.
     */
    @PrimaryKey
    private long id;
    private String filePath;
    private String from;
    private String to;
    private int type;
    private long fsize;
    private int duration;
    private String posterPath;
    /**
     * IMFileDataRealmOperation treats 4 as sent and leaves rows with that value out of the pending
     * list.
     */
    private int status;
    private long createTime;
    private boolean uri;

    /**
     * Realm needs a public no-argument constructor to build rows it reads back.
     */
    public IMFileDataBean() {
    }

    public IMFileDataBean(long id, String filePath, String from, String to, int type, long fsize, int duration, String posterPath, int status) {
        this.id = id;
        this.filePath = filePath;
        this.from = from;
        this.to = to;
        this.type = type;
        this.fsize = fsize;
        this.duration = duration;
        this.posterPath = posterPath;
        this.status = status;
        // Copies id into createTime, so both start equal.
        this.createTime = id;
    }

    public long getId() { return id; }
    public String getFilePath() { return filePath; }
    public void setFilePath(String filePath) { this.filePath = filePath; }
    public String getFrom() { return from; }
    public String getTo() { return to; }
    public int getType() { return type; }
    public long getFsize() { return fsize; }
    public void setFsize(long fsize) { this.fsize = fsize; }
    public int getDuration() { return duration; }
    public String getPosterPath() { return posterPath; }
    public void setPosterPath(String posterPath) { this.posterPath = posterPath; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public long getCreateTime() { return createTime; }
    public void setCreateTime(long createTime) { this.createTime = createTime; }
    public boolean isUri() { return uri; }
    public void setUri(boolean uri) { this.uri = uri; }
}
