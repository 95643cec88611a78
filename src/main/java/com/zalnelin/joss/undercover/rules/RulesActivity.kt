/*
 * Shows one RulesSection. createIntent puts the section into the intent, and onCreate reads it
 * back to fill the title and text from the section's resources.
 */
package com.zalnelin.joss.undercover.rules

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.RulesSection
import com.zalnelin.joss.undercover.R
import com.zalnelin.joss.undercover.general.templates.PortraitActivity

/** Shows the rules section it is opened at. */
class RulesActivity : PortraitActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rules)
        // The cast expects the extra that createIntent adds under SECTION_KEY; an intent without
        // it fails here.
        val section = intent.getSerializableExtra(SECTION_KEY) as RulesSection
        findViewById<TextView>(R.id.rulesTitle).setText(section.title)
        findViewById<TextView>(R.id.rulesText).setText(section.text)
    }

    companion object {
        private const val SECTION_KEY = "section"

        fun createIntent(context: Context, section: RulesSection) =
            Intent(context, RulesActivity::class.java).putExtra(SECTION_KEY, section)
    }
}
