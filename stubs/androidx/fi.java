// RecyclerView's DividerItemDecoration under its shrunk name: n sets the divider drawable.
package androidx;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.DividerItemDecoration;

public class fi extends DividerItemDecoration {
    public fi(Context context, int orientation) {
        super(context, orientation);
    }

    public void n(Drawable drawable) {
        setDrawable(drawable);
    }
}
