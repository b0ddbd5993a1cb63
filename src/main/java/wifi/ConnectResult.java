/*
 * Records one access point connection attempt: whether it succeeded, the BSSID, and the address
 * used. It also carries a changeable cancel flag, which toString reports along with the other
 * values.
 */
package wifi;

import java.net.InetAddress;
import java.util.concurrent.atomic.AtomicBoolean;

public class ConnectResult implements BssidProvider {

    public final boolean success; // 是否连接成功

    public final String bssid;

    public final InetAddress address; // 使用该AP连接时的地址

    /**
     * Starts out false; because it is atomic, it can be set on one thread and read by toString on
     * another.
     */
    public AtomicBoolean cancelled;

    public ConnectResult(boolean success, String bssid, InetAddress address) {
        this.success = success;
        this.bssid = bssid;
        this.address = address;
        this.cancelled = new AtomicBoolean(false);
    }

    @Override
    public String getBssid() {
        return bssid;
    }

    @Override
    public String toString() {
        return String.format(
                "bssid=%s, address=%s, suc=%b, cancel=%b",
                bssid,
                (address == null) ? null : address.getHostAddress(),
                success,
                cancelled.get()
        );
    }
}
