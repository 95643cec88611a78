/*
 * Shows a list of SavedPlayer names, one TextView per row, inflated with a LayoutInflater made
 * once from the constructor's context.
 */
package androidx

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalnelin.joss.undercover.R

/** The saved players, a row each with the name; a tap calls the listener with the row's position. */
class SavedPlayerAdapter(context: Context, private val players: List<SavedPlayer>, private val listener: OnPlayerClickListener) :
    RecyclerView.Adapter<SavedPlayerAdapter.Row>() {

    interface OnPlayerClickListener {
        fun onPlayerClick(view: View?, position: Int)
    }

    class Row(val name: TextView) : RecyclerView.ViewHolder(name)

    private val inflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Row(inflater.inflate(R.layout.row_saved_player, parent, false) as TextView)

    override fun onBindViewHolder(holder: Row, position: Int) {
        holder.name.text = players[position].name
        /**
         * The position is read when the tap happens rather than captured at bind time, so it
         * follows later moves. It is RecyclerView.NO_POSITION if the item has been removed from
         * the adapter.
         */
        holder.name.setOnClickListener { listener.onPlayerClick(it, holder.bindingAdapterPosition) }
    }

    override fun getItemCount() = players.size
}
