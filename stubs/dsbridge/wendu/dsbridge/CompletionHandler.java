package wendu.dsbridge;

/**
 * Stand-in for DSBridge's CompletionHandler (DSBridge-Android, not served by any registry): the answer channel
 * of an asynchronous method that page script called through {@link DWebView}.
 */
public interface CompletionHandler<T> {
    void complete(T result);
}
