/*
 * Lightweight row for a stored crash (key, timestamp, local and uploaded flags, retry count) that
 * LocalCrashUploader filters before loading full details.
 */
package crashreport;

public final class CrashRecord
        implements Comparable
{
    public long lastUpdate = -1L;
    public long timestamp = -1L;
    public String crashKey = null;
    public boolean isLocal = false;
    public boolean isUploaded = false;
    public int retryCount = 0;

    /**
     * Orders by timestamp ascending; a null argument returns 1.
     */
    @Override
    public final int compareTo(Object obj)
    {
        CrashRecord record = (CrashRecord) obj;
        if (record == null)
        {
            return 1;
        }
        long diff = this.timestamp - record.timestamp;
        if (diff <= 0L)
        {
            if (diff < 0L)
            {
                return -1;
            }
            return 0;
        }
        return 1;
    }
}
