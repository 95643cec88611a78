// AndroidX CompoundButtonCompat under its shrunk name: a sets the button tint.
package androidx;

import android.content.res.ColorStateList;
import android.widget.CompoundButton;

import androidx.core.widget.CompoundButtonCompat;

public final class ya {
    private ya() {
    }

    public static void a(CompoundButton button, ColorStateList tint) {
        CompoundButtonCompat.setButtonTintList(button, tint);
    }
}
