/*
 * Pairs an instrument preset number with its display name.
 */
package guitar.solo.sound

data class LeadSound(val preset: Int, val name: String)
