package blufi.espressif.response;

/**
 * Stand-in for BlufiVersionResponse of Espressif's BluFi client library for Android (blufi.espressif, not
 * served by Maven Central): a device's protocol version. The app only names the type (in
 * BlufiCallback.onDeviceVersionResponse, which it never asks for), so it holds nothing.
 */
public class BlufiVersionResponse {
}
