/*
 * A test screen for inserting, deleting and randomizing saved player records and listing them with
 * their all-time scores and the time each was added. Each button handler posts its database work
 * as a task to dbThread, so DAO calls run off the UI thread. After that work, reloadStats queues a
 * read of all players, and showStats switches to the UI thread to rewrite the text view. onCreate
 * must open the database and start dbThread before anything posts. Because database is nullable,
 * every DAO call is skipped when it is null.
 */
package com.zalnelin.joss.undercover.stats.test

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.SavedPlayer
import androidx.TaskThread
import com.zalnelin.joss.undercover.R
import com.zalnelin.joss.undercover.general.database.players.SavedPlayerDatabase
import com.zalnelin.joss.undercover.general.templates.PortraitActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Random
import java.util.UUID

class StatsTestActivity : PortraitActivity() {
    var database: SavedPlayerDatabase? = null

    /**
     * Any post before startDbThread runs throws UninitializedPropertyAccessException, since this
     * is lateinit.
     */
    lateinit var dbThread: TaskThread

    private fun insertTestPlayer() {
        // Each record gets a fresh random UUID, so repeated taps add separate players that share
        // the same name.
        val record = SavedPlayer().apply {
            setName("jojo")
            setUid(UUID.randomUUID().toString())
        }

        dbThread.post {
            database?.playerDao()?.insert(record)
            // This is called from inside the task, so the reload is queued only after the insert
            // has run.
            reloadStats()
        }
    }


    private fun randomizeScores() {
        dbThread.post {
            val players = database?.playerDao()?.getAll()
            if (players != null) {
                players.forEach {
                    // nextInt(10) returns 0 to 9, so each all-time score grows by at most 9.
                    it.setAllTimeScore(it.allTimeScore + Random().nextInt(10))
                }
                // The spread operator turns the list into the vararg array that update takes, so
                // all changed rows are written in one call.
                database?.playerDao()?.update(*players.toTypedArray())
            }
        }
        // reload the stats
        reloadStats()
    }

    private fun deleteLastRecord() {
        dbThread.post {
            val all = database?.playerDao()?.getAll()
            all?.let {
                // This check is needed because last() throws NoSuchElementException on an empty
                // list.
                if (all.isNotEmpty()) {
                    // deleteRecord posts its own task, so the delete and the reload below are
                    // queued as separate tasks.
                    deleteRecord(record = all.last())
                }
                reloadStats()
            }
        }
    }

    fun deleteRecord(record: SavedPlayer) {
        dbThread.post {
            database?.playerDao()?.delete(record)
        }
    }


    private fun bindButtons() {
        findViewById<Button>(R.id.insertTestPlayerButton).setOnClickListener {
            insertTestPlayer()
        }
        findViewById<Button>(R.id.deleteLastRecordButton).setOnClickListener {
            deleteLastRecord()
        }
        findViewById<Button>(R.id.randomizeScoresButton).setOnClickListener {
            randomizeScores()
        }
    }

    private fun openDatabase() {
        database = SavedPlayerDatabase.Companion().getInstance(this)
    }

    private fun startDbThread() {
        dbThread = TaskThread("DbThread")
        dbThread.start()

    }

    private fun showStats(playerStats: List<SavedPlayer>) {
        // showStats is called from tasks on dbThread, and Android views may only be changed on the
        // UI thread.
        runOnUiThread {
            // Clearing the view first makes each reload replace the list rather than add to it.
            findViewById<TextView>(R.id.statsTextView).text = ""

            val df = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US)
            playerStats.forEach {
                findViewById<TextView>(R.id.statsTextView).append(
                    "\n${it.name} (${it.allTimeScore})\n${df.format(Date(it.dateAdded))}"
                )
            }
        }
    }

    fun reloadStats() {
        dbThread.post {
            val results = database?.playerDao()?.getAll()
            results?.let { showStats(it) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_stats_test)

        // Both the database and dbThread must exist before bindButtons and reloadStats, because
        // they post to dbThread.
        openDatabase()
        startDbThread()

        bindButtons()

        reloadStats()

    }

    override fun onDestroy() {
        SavedPlayerDatabase.Companion().clearInstance()
        dbThread.quit()

        super.onDestroy()
    }
}
