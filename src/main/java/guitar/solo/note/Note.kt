/*
 * Holds a note name with its chromatic index and interval label; noteLetter and noteSharpFlat
 * split the name after its first character.
 */
package guitar.solo.note

data class Note(
    var note : String,
    var chromaticIndex: Int = 0,
    var intervalName: String = ""
) {
    var noteFullName: String = note

    constructor(note: String) : this(note, 0)

    val noteLetter: String
        get() = note.substring(0, 1)
    val noteSharpFlat: String
        get() = note.substring(1)
}
