package blufi.espressif.response;

/**
 * Stand-in for BlufiScanResult of Espressif's BluFi client library for Android (blufi.espressif, not served by
 * Maven Central): one Wi-Fi network a device saw. The app only names the type (in
 * BlufiCallback.onDeviceScanResult, which it never asks for), so it holds nothing.
 */
public class BlufiScanResult {
}
