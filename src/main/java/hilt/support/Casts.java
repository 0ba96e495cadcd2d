/*
 * Casts to whatever type the caller expects. Because of erasure, a wrong type fails only where the
 * caller uses the result.
 */
package hilt.support;

public final class Casts {
    @SuppressWarnings("unchecked")
    public static <T> T cast(Object instance) {
        return (T) instance;
    }
}
