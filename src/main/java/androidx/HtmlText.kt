/*
 * Legacy mode puts two line breaks between block elements such as paragraphs.
 */
package androidx

import android.text.Spanned
import androidx.core.text.HtmlCompat

/** HTML text to a Spanned. */
object HtmlText {
    @JvmStatic
    fun fromHtml(html: String): Spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
}
