/*
 * Popup announcing Mr Meme, built on GeneralPopup. onCreate sets an image and a message formatted
 * with Mr Meme's name. It adds one OK button that finishes the screen and plays the Mr Meme
 * ability sound. The name comes from the extra that Companion.newIntent writes under
 * "Lhassa_654168", and mrMemeName reads it lazily the first time getMrMemeName is called.
 */
package com.zalnelin.joss.undercover.game.popups;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.SoundPlayer;
import androidx.SpecialAbility;

import com.zalnelin.joss.undercover.R;
import com.zalnelin.joss.undercover.popup.GeneralPopup;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowMrMemePopup extends GeneralPopup {

    @Override
    public boolean isDismissable() {

        // Set by the constructor; false when the popup is created through the no-argument
        // constructor.
        return this.cancelable;
    }

    @Override
    public int getBackgroundColorId() {

        return this.backgroundColorId;
    }

    @Override
    public void onPrimaryClick() {

        finish();
    }

    @Override
    public void onSecondaryClick() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);


        // The third image argument is left at its default
        setupImage(R.drawable.mr_meme_transparent_300_min, R.dimen.popup_image_medium);

        String messageTemplate = getString(R.string.mr_meme_popup_message);
        Intrinsics.checkNotNullExpressionValue(messageTemplate, "getString(R.string.mr_meme_popup_message)");
        String message = String.format(messageTemplate, getMrMemeName());
        Intrinsics.checkNotNullExpressionValue(message, "java.lang.String.format(this, *args)");

        setInfoText(message);

        // This label becomes the text of the single button, which is colored niceBlue.
        final String ok = getString(R.string.ok);
        Intrinsics.checkNotNullExpressionValue(ok, "getString(R.string.ok)");

        setupButton1(R.color.niceBlue, ok);

        SoundPlayer.play(this, SpecialAbility.MR_MEME.soundId());
    }

    public final String getMrMemeName() {
        // The first call runs MrMemeNameInitializer and caches its result; later calls return that
        // same string.
        return (String) mrMemeName.getValue();
    }

    @Override
    public View findCachedView(int viewId) {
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


    public ShowMrMemePopup(boolean cancelable, int backgroundColorId) {

        this.cancelable = cancelable;
        this.backgroundColorId = backgroundColorId;
        // Only the initializer is created here. The intent extra is read later, when onCreate
        // first asks for the name.
        mrMemeName = LazyKt.lazy(new MrMemeNameInitializer());
    }

    // Bits of defaultsMask mark arguments that fall back to their defaults
    public ShowMrMemePopup(boolean cancelable, int backgroundColorId, int defaultsMask, DefaultConstructorMarker marker) {
        // The no-argument constructor passes defaultsMask 3. Bit 1 forces cancelable to false, and
        // bit 2 replaces the passed 0 with R.color.transparentDarkBlack.
        this((defaultsMask & 1) != 0 ? false : cancelable,
                (defaultsMask & 2) != 0 ? R.color.transparentDarkBlack : backgroundColorId);
    }

    public ShowMrMemePopup() {
        this(false, 0, 3, null);
    }


    public boolean cancelable;

    public int backgroundColorId;

    public HashMap viewCache;
    public final Lazy mrMemeName;

    public static final class Companion {
        public Companion() {

        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Intent newIntent(Context context, String mrMemeName) {

            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(mrMemeName, "mrMemeName");

            Intent intent = new Intent(context, ShowMrMemePopup.class);
            // The key must match the one MrMemeNameInitializer reads back.
            intent.putExtra("Lhassa_654168", mrMemeName);
            return intent;
        }
    }

    public static final Companion companion = new Companion(null);

    final class MrMemeNameInitializer extends Lambda<String> implements Function0<String> {
        MrMemeNameInitializer() {
            super(0);
        }

        @Override
        public final String invoke() {
            // Returns null when the launching intent carries no such extra.
            return ShowMrMemePopup.this.getIntent().getStringExtra("Lhassa_654168");
        }
    }
}
