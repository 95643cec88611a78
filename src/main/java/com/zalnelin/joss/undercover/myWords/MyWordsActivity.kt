/*
 * Lists the user's personal word pairs. The database is read inside BackgroundRunner, and then,
 * back on the UI thread, one text row per pair is inflated into the list. The empty-list text is
 * hidden only when at least one pair exists.
 */
package com.zalnelin.joss.undercover.myWords

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.BackgroundRunner
import androidx.ViewVisibility
import com.zalnelin.joss.undercover.R
import com.zalnelin.joss.undercover.general.database.wordPairs.personal.PersonalWordPairsDatabase
import com.zalnelin.joss.undercover.general.templates.PortraitActivity

/** The user's own word pairs, or a text saying there are none yet. */
class MyWordsActivity : PortraitActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_words)
        // The query runs away from the main thread, and every view change waits for runOnUiThread,
        // because only that thread may touch views.
        BackgroundRunner.run {
            val pairs = PersonalWordPairsDatabase.Companion().getInstance(this).getWordPairDao().getAll()
            runOnUiThread {
                val list = findViewById<LinearLayout>(R.id.myWordsList)
                // Inflating with attachToRoot false returns the row itself rather than the list,
                // so the cast to TextView works and addView attaches each row exactly once.
                pairs.forEach { pair ->
                    layoutInflater.inflate(R.layout.row_word_pair, list, false).apply {
                        (this as TextView).text = getString(R.string.my_words_pair, pair.word1, pair.word2)
                        list.addView(this)
                    }
                }
                // With no pairs, the empty text keeps the visibility the layout gives it.
                if (pairs.isNotEmpty()) ViewVisibility.hide(findViewById<TextView>(R.id.myWordsEmpty))
            }
        }
    }
}
