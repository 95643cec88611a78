/*
 * Settings screen for two independent game modes, easy and random. The launching intent, built by
 * Companion.newIntent, carries both starting flags. readIntentExtras copies them into fields, and
 * refreshTicks mirrors the fields onto the two GameModeView checkboxes. Tapping a mode flips its
 * flag, plays an on or off sound and refreshes the ticks. Tapping the background returns both
 * flags under the same extra keys with RESULT_OK. Leaving with back sets no result, so the caller
 * gets RESULT_CANCELED and the changes are dropped.
 */
package com.zalnelin.joss.undercover.gameSet.gameModes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.ScreenTransitions;
import androidx.SoundPlayer;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalnelin.joss.undercover.R;
import com.zalnelin.joss.undercover.general.templates.PortraitActivity;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GameModesActivity extends PortraitActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);


        // The layout must be set before bindListeners, because the listeners attach to views found
        // in it.
        setContentView(R.layout.activity_game_modes);


        bindListeners();

        readIntentExtras();

        refreshTicks();
    }

    @Override
    public void finish() {

        super.finish();
        // Runs after every finish, including a back press, so the screen slides out to the right
        // on each exit.
        ScreenTransitions.slideOutRight(this);
    }


    public final void readIntentExtras() {

        // Defaults to false when the caller left the extra out.
        boolean easyModeSelected = getIntent().getBooleanExtra("KentuckyFC_489675", false);
        this.easyModeSelected = easyModeSelected;


        boolean randomModeSelected = getIntent().getBooleanExtra("McDonalds_387654", false);
        this.randomModeSelected = randomModeSelected;


        refreshTicks();
    }

    public final void refreshTicks() {

        GameModeView easyGameModeView = (GameModeView) findCachedView(R.id.easyGameModeView);
        easyGameModeView.setTick(easyModeSelected);


        GameModeView randomGameModeView = (GameModeView) findCachedView(R.id.randomGameModeView);
        randomGameModeView.setTick(randomModeSelected);
    }

    public final void bindListeners() {

        ((GameModeView) findCachedView(R.id.easyGameModeView)).setOnClickListener(view -> {

            // The field is toggled rather than the checkbox, so the fields stay the single source
            // for the result; refreshTicks then updates the box.
            this.easyModeSelected = !this.easyModeSelected;

            playToggleSound(this.easyModeSelected);

            refreshTicks();
        });


        GameModeView randomGameModeView = (GameModeView) findCachedView(R.id.randomGameModeView);
        randomGameModeView.setOnClickListener(view -> {

            this.randomModeSelected = !this.randomModeSelected;

            playToggleSound(this.randomModeSelected);

            refreshTicks();
        });


        ConstraintLayout gameModeBackground = (ConstraintLayout) findCachedView(R.id.gameModeBackground);
        gameModeBackground.setOnClickListener(view -> {

            SoundPlayer.play(this, R.raw.wailord_119040);

            // These keys match the ones newIntent writes, so the caller reads results with the
            // keys it launched with. Repeated taps overwrite the values in the reused resultIntent
            // rather than adding entries.
            resultIntent.putExtra("KentuckyFC_489675", easyModeSelected);
            resultIntent.putExtra("McDonalds_387654", randomModeSelected);

            setResult(Activity.RESULT_OK, resultIntent);
            finish();
            ScreenTransitions.slideOutRight(this);
        });
    }

    public final void playToggleSound(boolean value) {

        // A newly enabled mode plays one sound and a disabled mode plays another.
        SoundPlayer.play(
            this,
            value ? R.raw.pineco_561944 :
                    R.raw.ronflex_228540
        );
    }


    public boolean easyModeSelected;
    public boolean randomModeSelected;
    public final Intent resultIntent = new Intent();
    public HashMap viewCache;

    /**
     * Same lazy cache as GameModeView: one findViewById per id, then the stored view.
     */
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            this.viewCache.put(viewId, view);
        }
        return view;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Intent newIntent(Context context, boolean easyModeSelected, boolean randomModeSelected) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, GameModesActivity.class);
            intent.putExtra("KentuckyFC_489675", easyModeSelected);
            intent.putExtra("McDonalds_387654", randomModeSelected);
            return intent;
        }
    }

    public static final GameModesActivity.Companion companion = new GameModesActivity.Companion(null);
}
