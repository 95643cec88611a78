/*
 * Each section pairs two string resource ids, one for its heading and one for its body.
 */
package androidx

import com.zalnelin.joss.undercover.R

/** The sections of the rules: their title and text. */
enum class RulesSection(val title: Int, val text: Int) {
    END_RESULT(R.string.rules_end_result_title, R.string.rules_end_result_text)
}
