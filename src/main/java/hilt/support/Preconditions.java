/*
 * Static guard helpers. The null checks hand off to Objects.requireNonNull, which throws
 * NullPointerException on null and otherwise returns the argument unchanged. checkState throws
 * IllegalStateException.
 */
package hilt.support;

import java.util.Objects;

public final class Preconditions {
    public static <T> T checkNotNull(T instance) {
        return Objects.requireNonNull(instance);
    }

    public static <T> T checkNotNullWithMessage(T instance, String message) {
        return Objects.requireNonNull(instance, message);
    }

    /**
     * The message is formatted with String.format only when the condition is false. For example,
     * checkState(false, "size %d", 3) throws with the message "size 3".
     */
    public static void checkState(boolean condition, String message, Object... parameters) {
        if (!condition) {
            throw new IllegalStateException(String.format(message, parameters));
        }
    }
}
