/*
 * List row pairing a required note label with an optional note text. Both fields decide equality
 * and the hash.
 */
package app.branch.location;

import androidx.datastore.preferences.protobuf.X_2;

import support.ListItem;

public final class NoteItems extends ListItem {
    public final String note;
    public final String noteLabel;

    public NoteItems(String str, String str2) {
        // Only the label is checked, so a null label throws while the note is stored as given.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "noteLabel");
        this.noteLabel = str;
        this.note = str2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NoteItems)) {
            return false;
        }
        NoteItems noteItems = (NoteItems) obj;
        // The labels are compared first, and the notes are compared only when the labels match.
        if (kotlin.jvm.internal.Intrinsics.areEqual(this.noteLabel, noteItems.noteLabel)) {
            return kotlin.jvm.internal.Intrinsics.areEqual(this.note, noteItems.note);
        }
        return false;
    }

    public final int hashCode() {
        // note is not checked for null in the constructor,
        // so a null note contributes zero here.
        return (this.note == null ? 0 : this.note.hashCode()) + (this.noteLabel.hashCode() * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("NoteItems(noteLabel=");
        sb.append(this.noteLabel);
        sb.append(", note=");
        return X_2.o(sb, this.note, ")");
    }
}
