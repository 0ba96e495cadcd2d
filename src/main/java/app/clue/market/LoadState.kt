package app.clue.market

/**
 * Only Failed carries data; every other state is a shared singleton.
 */
sealed class LoadState {

    object Idle : LoadState()

    object Loading : LoadState()

    object Complete : LoadState()

    object Empty : LoadState()

    data class Failed(val error: Throwable) : LoadState()
}
