/*
 * Binds one label and an optional click action to a recycled text row; create inflates the row
 * unattached, leaving RecyclerView to add it to the parent.
 */
package G4

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selsanex.R

/** A row of the search screen's lists: one text, the whole row clickable when it has an action. */
class TextRowHolder(val text: TextView) : RecyclerView.ViewHolder(text) {
    fun bind(label: String?, onClick: (() -> Unit)?) {
        text.text = label
        // A null action also clears the listener, so a recycled row never runs the click of the
        // item it showed before.
        if (onClick != null) text.setOnClickListener { onClick() } else text.setOnClickListener(null)
        text.isClickable = onClick != null
    }

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup): TextRowHolder =
            TextRowHolder(LayoutInflater.from(parent.context).inflate(R.layout.search_text_row, parent, false) as TextView)
    }
}
