package crypto;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Message digests of raw bytes.
 */
public final class Digests {

    private Digests() {
    }

    /**
     * Hashes data with the named algorithm ("SHA-1", "MD5", ...). An empty input or an algorithm
     * the platform lacks gives null.
     */
    public static byte[] digest(byte[] data, String algorithm) {
        if (data == null || data.length == 0) {
            return null;
        }
        try {
            return MessageDigest.getInstance(algorithm).digest(data);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
    }
}
