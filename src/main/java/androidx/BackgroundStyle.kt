/*
 * Each style maps to a drawable resource id, read through backgroundId.
 */
package androidx

import com.zalnelin.joss.undercover.R

/** The screens' background styles. */
enum class BackgroundStyle(val backgroundId: Int) {
    POLY_BLUR_8(R.drawable.background_poly_blur_8)
}
