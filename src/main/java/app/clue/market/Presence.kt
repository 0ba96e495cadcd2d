/*
 * Sealed type; Empty is a case held as one shared object.
 */
package app.clue.market

sealed class Presence {
    object Empty : Presence()
}
