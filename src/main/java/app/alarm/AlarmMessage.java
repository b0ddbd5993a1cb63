/*
 * Plain field holder for one alarm message: text, type, timestamp, sn and unread flag.
 */
package app.alarm;

public class AlarmMessage {
    public String msg;
    public int type;
    public long timestamp;
    public String sn;
    public boolean unread;
}
