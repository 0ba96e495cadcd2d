package app.clue.market

/**
 * Only Error carries data; every other state is a shared singleton.
 */
sealed class LoadState {

    object Idle : LoadState()

    object Loading : LoadState()

    object Complete : LoadState()

    object Empty : LoadState()

    data class Error(val error: Throwable) : LoadState()
}
