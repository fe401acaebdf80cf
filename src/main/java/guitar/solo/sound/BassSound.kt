/*
 * Lists the zero-based General MIDI bass presets offered and looks them up by preset number, by
 * list position or as display names.
 */
package guitar.solo.sound

data class BassSound(val preset:Int,val name:String)



private val bassSounds =
    listOf<BassSound>(
        BassSound(32,"Acoustic Bass"),
        BassSound(33,"Fingered Bass"),
        BassSound(34,"Picked Bass"),
        BassSound(35,"Fretless Bass"),


        BassSound(39,"Syn Bass"),


    )

fun getBassSounds(): List<BassSound>{
    return bassSounds
}

/**
 * Searches by preset number, not position; an unmatched number such as 36 yields "Fingered Bass".
 */
fun getBassSoundName(idx:Int): String{
    for (bs in bassSounds){
        if (bs.preset==idx)   return bs.name
    }
    return "Fingered Bass"

}

/**
 * Here idx is a list position from 0 to 4, and any other value throws IndexOutOfBoundsException.
 */
fun getBassSoundPreset(idx:Int): Int{
    return bassSounds.get(idx).preset

}

fun getBassInstrumentList():List<String>{

    return bassSounds.map { bs-> bs.name }

}
