/*
 * Empty marker interface that declares no members, so implementing it adds nothing.
 */
package app.clue.market

interface StateMarker
