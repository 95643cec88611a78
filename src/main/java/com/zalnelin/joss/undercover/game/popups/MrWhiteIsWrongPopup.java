/*
 * Popup telling the players that Mr White's guess was wrong. It slides in from the left and plays
 * a sound. Pressing OK or back closes it the same way: closeWithResult sets RESULT_OK with an
 * empty intent, finishes and slides out to the right.
 */
package com.zalnelin.joss.undercover.game.popups;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.SoundPlayer;

import com.zalnelin.joss.undercover.R;
import com.zalnelin.joss.undercover.general.templates.PopupActivity;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class MrWhiteIsWrongPopup extends PopupActivity {

    @Override
    public int getLayoutResId() {
        return layoutResId;
    }


    @Override
    public void onBackPressed() {

        closeWithResult();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Called before super.onCreate so that the slide-in applies to this activity's opening
        // transition.
        overridePendingTransition(R.anim.slide_in_left, R.anim.hold);

        super.onCreate(savedInstanceState);


        setupOkButton();

        SoundPlayer.play(this, R.raw.mareep_712344);
    }


    public final void setupOkButton() {

        Button mrWhiteIsWrongOk = (Button) findCachedView(R.id.mrWhiteIsWrongOk);
        mrWhiteIsWrongOk.setOnClickListener(view -> {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "it.context");
            SoundPlayer.play(context, R.raw.pineco_561944);
            closeWithResult();
        });
    }

    public final void closeWithResult() {

        setResult(Activity.RESULT_OK, new Intent());
        finish();
        // Placed right after finish() so that the slide out to the right replaces the default exit
        // animation.
        overridePendingTransition(R.anim.hold, R.anim.slide_out_right);
    }

    public View findCachedView(int viewId) {
        // Lazy cache from view id to view: each id is searched once with findViewById and then
        // reused.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(viewId));
        if (view == null) {
            view = findViewById(viewId);
            this.viewCache.put(Integer.valueOf(viewId), view);
        }
        return view;
    }


    public final int layoutResId = R.layout.popup_mr_white_is_wrong;
    public HashMap viewCache;
}
