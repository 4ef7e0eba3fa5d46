package util;

/**
 * Resolves the message a validator reports.
 */
public final class MessageResolver {

    private MessageResolver() {
    }

    /**
     * The given message, or the fallback when the message is null or empty.
     */
    public static String replaceIfEmpty(String message, String fallback) {
        return message == null || message.isEmpty() ? fallback : message;
    }
}
