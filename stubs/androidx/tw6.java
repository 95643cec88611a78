// Kotlin's StringsKt under its shrunk name: d trims a CharSequence.
package androidx;

import kotlin.text.StringsKt;

public final class tw6 {
    private tw6() {
    }

    public static CharSequence d(CharSequence text) {
        return StringsKt.trim(text);
    }
}
