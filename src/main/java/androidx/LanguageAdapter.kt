/*
 * Adapts a fixed list of LanguageItem to a RecyclerView. getItemViewType() sorts each item into
 * header or language, onCreateViewHolder() inflates the matching layout as a bare TextView, and
 * onBindViewHolder() fills and wires only the language cells.
 */
package androidx

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalnelin.joss.undercover.R

/** The language grid: the header (type 0, a whole row), then the languages; a tap picks one. */
class LanguageAdapter(private val items: List<LanguageItem>, private val listener: OnLanguagePickedListener) : RecyclerView.Adapter<LanguageAdapter.Cell>() {

    class Cell(val text: TextView) : RecyclerView.ViewHolder(text)

    /**
     * The type comes from the item's class, not its position, so a Header placed anywhere gets the
     * header layout.
     */
    override fun getItemViewType(position: Int) = if (items[position] is LanguageItem.Header) HEADER else LANGUAGE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Cell {
        val layout = if (viewType == HEADER) R.layout.item_language_header else R.layout.item_language
        return Cell(LayoutInflater.from(parent.context).inflate(layout, parent, false) as TextView)
    }

    override fun onBindViewHolder(holder: Cell, position: Int) {
        val item = items[position]
        // Header cells keep their inflated layout untouched. A recycled language cell has its text
        // and listener replaced on every bind.
        if (item is LanguageItem.Entry) {
            holder.text.text = item.language.displayName()
            holder.text.setOnClickListener { listener.onLanguagePicked(item.language) }
        }
    }

    override fun getItemCount() = items.size

    private companion object {
        const val HEADER = 0
        const val LANGUAGE = 1
    }
}
