package app.clue.market

/**
 * Wraps one property value read from a state, so that collectProperty can drop repeats; as a data
 * class it compares by the wrapped value.
 */
data class MappedValue<T>(val value: T)
