package cn.jpush.android.data;

/**
 * Stand-in for JPush's JPushLocalNotification (cn.jpush.android, not served on Maven Central): a
 * notification's title, content, extras (JSON text) and id.
 */
public class JPushLocalNotification {

    private String title;
    private String content;
    private String extras;
    private long notificationId;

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

    public String getExtras() {
        return extras;
    }

    public void setExtras(String extras) {
        this.extras = extras;
    }

    public long getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(long notificationId) {
        this.notificationId = notificationId;
    }
}
