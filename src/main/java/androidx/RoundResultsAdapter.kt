/*
 * Binds a fixed array of players to result rows in array order. Row looks up its four views once
 * when it is created, and onBindViewHolder() fills them for each position.
 */
package androidx

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalnelin.joss.undercover.R
import com.zalnelin.joss.undercover.game.models.Player

/** The round's results, a row a player: name, role, score, and a mark on those at the top score. */
class RoundResultsAdapter(private val players: Array<Player>) : RecyclerView.Adapter<RoundResultsAdapter.Row>() {

    class Row(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.resultName)
        val role: ImageView = view.findViewById(R.id.resultRole)
        val score: TextView = view.findViewById(R.id.resultScore)
        val topMark: ImageView = view.findViewById(R.id.resultTopMark)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Row(LayoutInflater.from(parent.context).inflate(R.layout.row_result, parent, false))

    override fun onBindViewHolder(holder: Row, position: Int) {
        val player = players[position]
        holder.name.text = player.name
        holder.role.setImageResource(player.role.imageId())
        holder.score.text = player.score.toString()
        // Both branches set the visibility, because a recycled row would otherwise keep the last
        // mark. INVISIBLE keeps the mark's space, so the row layout does not shift.
        holder.topMark.visibility = if (player.score == player.topScore) View.VISIBLE else View.INVISIBLE
    }

    override fun getItemCount() = players.size
}
