// AppCompat's AlertDialog under its shrunk name (second build); q0.a is its Builder:
// s(title), i(message), o(text, listener) positive, k(text, listener) negative, a() creates.
package androidx;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public final class q0 {
    private q0() {
    }

    public static final class a {
        private final AlertDialog.Builder builder;

        public a(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        public a s(CharSequence title) {
            builder.setTitle(title);
            return this;
        }

        public a i(CharSequence message) {
            builder.setMessage(message);
            return this;
        }

        public a o(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(text, listener);
            return this;
        }

        public a k(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(text, listener);
            return this;
        }

        public AlertDialog a() {
            return builder.create();
        }
    }
}
