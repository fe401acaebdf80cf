/*
 * Holds a fixed list of lead instruments. It supports two lookups: a name by preset number, and a
 * preset by position in the list.
 */
package guitar.solo.sound

private val leadSounds = listOf(
    LeadSound(0, "Acoustic Grand Piano"),
    LeadSound(2, "Electric Piano"),
    LeadSound(21, "Accordion"),
    LeadSound(24, "Nylon Acoustic Guitar"),
    LeadSound(25, "Steel Acoustic Guitar"),
    LeadSound(26, "Jazz Electric Guitar"),
    LeadSound(27, "Clean Electric Guitar"),
    LeadSound(29, "Overdrive Guitar"),
    LeadSound(30, "Distorted Guitar"),
    LeadSound(82, "Syn Calliope"),
    LeadSound(88, "New Age Syn Pad"),
    LeadSound(90, "Polysynth Syn Pad"),
    LeadSound(94, "Halo Syn Pad"),
    LeadSound(95, "Sweep Syn Pad"),
    LeadSound(96, "SFX Rain"),
    LeadSound(97, "SFX Soundtrack"),
    LeadSound(98, "SFX Crystal"),
    LeadSound(99, "SFX Atmosphere"),
    LeadSound(100, "SFX Brightness"),
    LeadSound(101, "SFX Goblins"),
    LeadSound(102, "SFX Echoes"),
    LeadSound(103, "SFX Sci-fi")
)

fun getLeadSounds() = leadSounds
/**
 * Searches by preset value, not by position, and returns the first match; an unknown preset such
 * as 1 falls back to the name of preset 0.
 */
fun getLeadSoundName(idx: Int): String {
    for (ls in leadSounds) {
        if (ls.preset == idx) {
            return ls.name
        }
    }
    return "Acoustic Grand Piano"
}
/**
 * Looks up by list position, so 3 gives 24, which matches the order of getLeadSoundList; any index
 * outside 0..21 throws IndexOutOfBoundsException.
 */
fun getLeadSoundPreset(idx: Int) = leadSounds[idx].preset
fun getLeadSoundList() = leadSounds.map{it.name}
