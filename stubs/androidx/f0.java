// AppCompat's AlertDialog under its shrunk name (first build); f0.a is its Builder:
// b(title), a(message), b(text, listener) positive, a(text, listener) negative, a() creates.
package androidx;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public final class f0 {
    private f0() {
    }

    public static class a {
        private final AlertDialog.Builder builder;

        public a(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        public a b(CharSequence title) {
            builder.setTitle(title);
            return this;
        }

        public a a(CharSequence message) {
            builder.setMessage(message);
            return this;
        }

        public a b(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(text, listener);
            return this;
        }

        public a a(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(text, listener);
            return this;
        }

        public AlertDialog a() {
            return builder.create();
        }
    }
}
