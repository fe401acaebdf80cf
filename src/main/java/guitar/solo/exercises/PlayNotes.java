/*
 * Holds one note's sequence number, type and length in ticks, and adds up the ticks of a list of
 * notes.
 */
package guitar.solo.exercises;

import java.util.ArrayList;

public class PlayNotes {
    int sequence;
    String type;
    int ticks;

    public PlayNotes(int sequence, String type, int ticks) {
        this.sequence = sequence;
        this.type = type;
        this.ticks = ticks;
    }

    public static int totalDuration(ArrayList<PlayNotes> notes) {
        // An empty list yields 0.
        int total = 0;
        for (PlayNotes note : notes) {
            total += note.ticks;
        }
        return total;
    }
}
