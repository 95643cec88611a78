/*
 * Builds the end-of-game screen for one Winner. newInstance puts the Winner into the fragment's
 * arguments bundle, which the framework keeps when it recreates the fragment. onCreateView reads
 * it back and shows the image of the winner's role and the side name.
 */
package androidx

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.zalnelin.joss.undercover.R

/** Shows the winning side: its picture and its name. Made by newInstance(winner). */
class WinnerFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // requireArguments throws if the fragment was made without arguments, and the cast expects
        // the Winner that newInstance stored under WINNER_KEY.
        val winner = requireArguments().getSerializable(WINNER_KEY) as Winner
        return inflater.inflate(R.layout.fragment_winner, container, false).apply {
            findViewById<ImageView>(R.id.winnerImage).setImageResource(winner.role.imageId())
            findViewById<TextView>(R.id.winnerSide).setText(winner.sideName)
        }
    }

    companion object {
        private const val WINNER_KEY = "winner"

        fun newInstance(winner: Winner) = WinnerFragment().apply {
            arguments = Bundle().apply { putSerializable(WINNER_KEY, winner) }
        }
    }
}
