package internal.provider;

import javax.inject.Provider;

/**
 * A provider that caches the first value returned by its delegate and releases the delegate
 * afterwards.
 */
public final class ScopedProvider<T> implements Provider<T> {

    /**
     * Marks "not yet computed", so a delegate that returns null still has that null cached.
     */
    public static final Object UNINITIALIZED = new Object();

    /**
     * Set to null after the first successful get. It is read only while value is still
     * UNINITIALIZED.
     */
    public volatile Provider<T> delegate;
    /**
     * Volatile so the unlocked read in get sees a value that another thread fully published.
     */
    public volatile Object value = UNINITIALIZED;

    public ScopedProvider(Provider<T> delegate) {
        this.delegate = delegate;
    }

    @SuppressWarnings("unchecked") // cast only happens when result comes from the provider
    @Override
    public T get() {
        // Reads the volatile once. After the first call this is the only step, and it takes no
        // lock.
        Object result = value;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                // Re-read under the lock, because another thread may have filled value while this
                // one waited.
                result = value;
                if (result == UNINITIALIZED) {
                    // The lock is reentrant, so if the delegate calls get on this provider again,
                    // it runs inside this same block.
                    result = delegate.get();
                    // A reentrant call may already have stored a value. checkRecursive accepts it
                    // only if it is the same instance.
                    value = checkRecursive(value, result);
                    // Frees the delegate and whatever it references. value is no longer
                    // UNINITIALIZED, so it is never read again.
                    delegate = null;
                }
            }
        }
        return (T) result;
    }

    /**
     * Returns an existing ScopedProvider as is, so a delegate never gets two cache layers and two
     * locks.
     */
    public static <P extends Provider<T>, T> Provider<T> provider(P delegate) {
        hilt.support.Preconditions.checkNotNull(delegate);
        if (delegate instanceof ScopedProvider) {
            return delegate;
        }
        return new ScopedProvider<>(delegate);
    }

    /**
     * Validates that the current result is the same as the new result. This is used for when
     * instances are created recursively during get, and is an indication of a circular dependency.
     */
    public static Object checkRecursive(Object currentResult, Object newResult) {
        // Example: outer get stores A after an inner get already stored A, which is accepted. If
        // the inner call stored B instead, this throws.
        if (currentResult == UNINITIALIZED || currentResult == newResult) {
            return newResult;
        }
        throw new IllegalStateException(
                "Scoped provider was invoked recursively returning "
                        + "different results: "
                        + currentResult
                        + " & "
                        + newResult
                        + ". This is likely due "
                        + "to a circular dependency.");
    }
}
