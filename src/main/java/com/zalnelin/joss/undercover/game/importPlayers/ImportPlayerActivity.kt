/*
 * Lets the user pick one saved player to import and hands it back to the caller as an activity
 * result. onCreate opens the database, starts a background TaskThread, sizes the container and
 * posts a load to that thread. The load skips names the caller passed in, fills savedPlayers, then
 * switches to the UI thread to build the list. Tapping a row, or a preselected name found on load,
 * opens a confirm dialog. Confirming returns the player under RESULT_PLAYER_KEY with RESULT_OK,
 * while back and the empty-state tick button return RESULT_CANCELED.
 */
package com.zalnelin.joss.undercover.game.importPlayers

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.TextView
import androidx.NameNormalizer
import androidx.SavedPlayer
import androidx.SavedPlayerAdapter
import androidx.ScreenSize
import androidx.TaskThread
import androidx.UiHelper
import androidx.UiSound
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalnelin.joss.undercover.R
import com.zalnelin.joss.undercover.general.database.players.SavedPlayerDatabase
import com.zalnelin.joss.undercover.general.templates.PortraitActivity
import com.zalnelin.joss.undercover.general.views.ScaleChangeImageButton

class ImportPlayerActivity : PortraitActivity() {

    /**
     * Set in startDbThread, which onCreate calls before loadSavedPlayers posts work to it.
     * onDestroy quits it.
     */
    private lateinit var dbThread: TaskThread
    private lateinit var adapter: SavedPlayerAdapter
    /**
     * Assigned in initDatabase. onDestroy releases the shared instance through clearInstance.
     */
    private var database: SavedPlayerDatabase? = null
    private val savedPlayers: MutableList<SavedPlayer> = mutableListOf()
    /**
     * One intent is shared by every exit path. The cancel paths send it with no extras.
     */
    private val resultIntent = Intent()

    /**
     * Read lazily, first in refreshPlayerList on the UI thread. Whether it is null decides between
     * jumping to a player and playing the list animation.
     */
    private val preselectedName: String? by lazy {
        intent.getStringExtra("nairobi_29863")
    }

    private val itemClickListener = object: SavedPlayerAdapter.OnPlayerClickListener {
        override fun onPlayerClick(view: View?, position: Int) {
            UiHelper.playSound(this@ImportPlayerActivity, UiSound.CLICK)
            showConfirmDialog(position)
        }
    }

    /**
     * With zero players it shows the message and a tick button that cancels the screen, since
     * there is nothing to choose. Otherwise both views are hidden.
     */
    private fun updateEmptyState(size: Int) {
        if (size == 0)
        {
            findViewById<TextView>(R.id.importPlayer_tv_noPlayerAvailable).visibility = View.VISIBLE
            findViewById<ScaleChangeImageButton>(R.id.importPlayer_tickButton).apply {
                visibility = View.VISIBLE
                setOnClickListener {
                    finishCancelled()
                }
            }
        }
        else
        {
            findViewById<TextView>(R.id.importPlayer_tv_noPlayerAvailable).visibility = View.GONE
            findViewById<ScaleChangeImageButton>(R.id.importPlayer_tickButton).visibility = View.GONE
        }
    }

    private fun loadSavedPlayers() {
        // Players whose name is in this list are left out. A missing extra gives an empty
        // list, so nothing is excluded.
        val oldPlayerAliases = intent.getStringArrayListExtra("jeddah_11732") ?: arrayListOf()
        // The DAO query and the filtering run on dbThread, keeping database work off the UI
        // thread.
        dbThread.post {
            for (player in database?.playerDao()?.getAll() as List<SavedPlayer>) {
                if (!oldPlayerAliases.contains(player.name)) {
                    savedPlayers.add(player)
                }
            }
            // Called from dbThread after savedPlayers is fully built. refreshPlayerList moves the
            // view work to the UI thread itself.
            refreshPlayerList()
        }
    }

    private fun finishCancelled() {
        setResult(Activity.RESULT_CANCELED, resultIntent)
        finish()
    }

    private fun refreshPlayerList() {
        // Views may only be touched on the UI thread, and this is reached from dbThread.
        runOnUiThread {
            updateEmptyState(savedPlayers.size)
            setupRecyclerView()
            // When a name is preselected, the fall-down animation is skipped.
            if (preselectedName != null) {
                scrollToPreselectedPlayer()
            } else {
                startListAnimation()
            }
        }
    }

    private fun scrollToPreselectedPlayer() {
        val preselectedIndex = savedPlayers.indexOfFirst {
            // Both sides go through NameNormalizer.normalize before comparing. A null preselectedName makes the right
            // side null.
            NameNormalizer.normalize(it.name) == preselectedName?.let { name -> NameNormalizer.normalize(name) }
        }
        // indexOfFirst gives -1 when nothing matches, for example when the name was excluded by
        // the alias list. Then neither the dialog nor the list animation runs.
        if (preselectedIndex != -1) {
            // Scroll to the preselected player and open dialog
            val recyclerView = findViewById<RecyclerView>(R.id.importPlayer_rv)
            (recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(preselectedIndex, 100)
            showConfirmDialog(preselectedIndex)
        }
    }

    private fun resizeContainer() {
        findViewById<LinearLayout>(R.id.importPlayer_container).apply {
            // SIZE_PERCENT is 0.8, so a width of 1080 gives 864. The result is truncated by toInt.
            layoutParams.width = (ScreenSize.width() * SIZE_PERCENT).toInt()
            layoutParams.height = (ScreenSize.height() * SIZE_PERCENT).toInt()
        }
    }

    private fun startListAnimation() {
        val animationController = AnimationUtils.loadLayoutAnimation(this, R.anim.layout_animation_fall_down)
        findViewById<RecyclerView>(R.id.importPlayer_rv).apply {
            layoutAnimation = animationController
            scheduleLayoutAnimation()
        }

    }

    private fun initDatabase() {
        database = SavedPlayerDatabase.Companion().getInstance(this)
    }

    private fun startDbThread() {
        dbThread = TaskThread("importPlayerDbThread")
        dbThread.start()
    }

    /**
     * Builds a fresh layout manager and adapter over the same savedPlayers list, and keeps the
     * adapter in the field.
     */
    private fun setupRecyclerView() {
        findViewById<RecyclerView>(R.id.importPlayer_rv).apply {
            layoutManager = LinearLayoutManager(this@ImportPlayerActivity)
            adapter = SavedPlayerAdapter(this@ImportPlayerActivity, savedPlayers, itemClickListener).also {
                this@ImportPlayerActivity.adapter = it
            }
        }
    }

    /**
     * position indexes savedPlayers, and its name fills the title format. Cancel only plays a
     * sound and closes the dialog, leaving the user on this screen.
     */
    private fun showConfirmDialog(position: Int) {
        AlertDialog.Builder(this)
                .setTitle(
                        String.format(
                                getString(R.string.import_player_confirm_message),
                                savedPlayers[position].name)
                )
                .setPositiveButton(
                        getString(R.string.import_player_confirm_positive),
                        DialogInterface.OnClickListener { _, _ ->
                            UiHelper.playSound(this, UiSound.CLICK)
                            resultIntent.putExtra(RESULT_PLAYER_KEY, savedPlayers[position])
                            setResult(Activity.RESULT_OK, resultIntent)
                            finish()
                        }
                )
                .setNegativeButton(getString(R.string.cancel), DialogInterface.OnClickListener { _, _ ->
                    UiHelper.playSound(this, UiSound.CLICK)
                })
                .create()
                .show()
    }

    override fun onBackPressed() {
        UiHelper.playSound(this, UiSound.CLICK)
        // The result must be set before super.onBackPressed finishes the activity.
        setResult(Activity.RESULT_CANCELED, resultIntent)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_import_player)

        // The database must exist and the thread must be running before loadSavedPlayers posts the
        // query.
        initDatabase()
        startDbThread()
        resizeContainer()
        loadSavedPlayers()

    }

    override fun onDestroy() {
        // Releases the shared database instance and stops the background thread.
        SavedPlayerDatabase.Companion().clearInstance()
        dbThread.quit()
        super.onDestroy()
    }

    companion object {
        const val RESULT_PLAYER_KEY = "cairo_981393"
        /**
         * Fraction of the screen width and height given to the container.
         */
        private const val SIZE_PERCENT = 0.8
    }

}
