// AppCompat's AlertDialog under its shrunk name (second build); q0.a is its Builder:
// s(title), i(message), o(text, listener) positive, k(text, listener) negative, a() creates.
package androidx;

import android.content.Context;
import android.content.DialogInterface;

public final class q0 {
    private q0() {
    }

    public static final class a extends f0.a {
        public a(Context context) {
            super(context);
        }

        public a s(CharSequence title) {
            b(title);
            return this;
        }

        public a i(CharSequence message) {
            a(message);
            return this;
        }

        public a o(CharSequence text, DialogInterface.OnClickListener listener) {
            b(text, listener);
            return this;
        }

        public a k(CharSequence text, DialogInterface.OnClickListener listener) {
            a(text, listener);
            return this;
        }
    }
}
