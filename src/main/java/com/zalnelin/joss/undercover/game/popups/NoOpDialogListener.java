/*
 * Stateless dialog button listener whose onClick does nothing, shared through the single INSTANCE
 * field.
 */
package com.zalnelin.joss.undercover.game.popups;

import android.content.DialogInterface;

public final class NoOpDialogListener implements DialogInterface.OnClickListener {
    public static final NoOpDialogListener INSTANCE = new NoOpDialogListener();


    @Override
    public final void onClick(DialogInterface dialog, int i) {
    }
}
