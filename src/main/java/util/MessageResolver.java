/*
 * Picks the message a validator reports, falling back to a default when the message has no text.
 */
package util;

import validation.Described;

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
        // Only null or zero length counts as empty, so a message made of spaces is returned
        // unchanged.
        return message == null || message.isEmpty() ? fallback : message;
    }

    /**
     * The constraint's own message, or the not-empty message for the field when it has none.
     */
    public static String replaceIfEmptyForNotEmpty(Described constraint, String field) {
        // Example: field "name" with a constraint message of "" gives "name can't be empty". A
        // null constraint throws NullPointerException.
        return replaceIfEmpty(constraint.message(), field + " can't be empty");
    }
}
