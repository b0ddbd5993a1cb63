package strings;

/**
 * Joins strings in order; a null part is written as "null".
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static String concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
