/*
 * A dialog button listener that does nothing; its single shared INSTANCE serves as the cancel
 * action of the get-more-roles dialog.
 */
package com.zalnelin.joss.undercover.gameSet.moreRoles;

import android.content.DialogInterface;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    public static final NoOpDialogClickListener INSTANCE = new NoOpDialogClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
