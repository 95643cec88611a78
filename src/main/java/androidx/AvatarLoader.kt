/*
 * Puts a player's image into an ImageView, decoding the file at full size on the calling thread.
 */
package androidx

import android.graphics.BitmapFactory
import android.widget.ImageView
import com.zalnelin.joss.undercover.R

/** Shows a player's image file; no path, or a file that cannot be read, shows the default avatar. */
object AvatarLoader {
    @JvmStatic
    fun load(path: String?, imageView: ImageView) {
        val bitmap = if (path.isNullOrEmpty()) null else BitmapFactory.decodeFile(path)
        if (bitmap == null) imageView.setImageResource(R.drawable.default_avatar)
        else imageView.setImageBitmap(bitmap)
    }
}
