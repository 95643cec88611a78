/*
 * Popup screen where a player types a guess for a word. onCreate shows an instruction naming the
 * player from the "playerName" extra, wires the OK button and plays a sound. getGuessWord trims
 * the typed text. A non-empty guess goes straight back to the caller, while an empty guess or the
 * back key opens a leave dialog first. Every exit goes through returnGuessResult, which sends
 * RESULT_OK with the trimmed text under "guessWord".
 */
package com.zalnelin.joss.undercover.game.popups;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.SoundPlayer;
import androidx.appcompat.app.AlertDialog;

import com.zalnelin.joss.undercover.R;
import com.zalnelin.joss.undercover.general.templates.PopupActivity;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class MrWhiteGuessPopup extends PopupActivity {

    @Override
    public int getLayoutResId() {
        // Comes from the layoutResId field, which is set during instance initialization and so is
        // ready before onCreate runs.
        return layoutResId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);


        // Runs only after super.onCreate returns, because both helpers look up views in this
        // activity.
        setupViews();

        SoundPlayer.play(this, R.raw.caterpie_11029462);
    }

    public final void setupViews() {

        showPlayerInstruction();

        setupOkButton();
    }


    @Override
    public void onBackPressed() {

        // Back does not close the popup directly; the user must confirm in the dialog first.
        confirmLeave();
    }


    public final void showPlayerInstruction() {

        final String playerName = getIntent().getStringExtra("playerName");
        TextView mrWhiteGuessInstruction = (TextView) findCachedView(R.id.mrWhiteGuessInstruction);
        Intrinsics.checkNotNullExpressionValue(mrWhiteGuessInstruction, "mrWhiteGuessInstruction");
        String string = getString(R.string.mr_white_guess_instruction);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.mr_white_guess_instruction)");
        // The "playerName" extra fills the template's placeholder. A missing extra gives null
        // here, which String.format renders as the text "null".
        String format = String.format(string, playerName);
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
        mrWhiteGuessInstruction.setText(format);
    }


    public final void confirmLeave() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle(getString(R.string.mr_white_guess_dialog_leave_title));
        String string = getString(R.string.mr_white_guess_dialog_leave_msg);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.mr_wh…e_guess_dialog_leave_msg)");
        String format = String.format(string, "\uD83D\uDE09");
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
        builder.setMessage(format);
        // Confirming sends whatever trimmed text is in the field. After an empty OK press, the
        // caller therefore receives an empty "guessWord" with RESULT_OK.
        builder.setPositiveButton(getString(R.string.mr_white_guess_dialog_leave_positive), (dialog, which) ->
                returnGuessResult()
        );
        // The shared no-op listener lets the dialog close while the popup stays open for another
        // guess.
        builder.setNegativeButton(getString(R.string.mr_white_guess_dialog_leave_negative), NoOpDialogListener.INSTANCE);
        builder.create().show();
    }


    public final void setupOkButton() {

        Button mrWhiteGuessOk = (Button) findCachedView(R.id.mrWhiteGuessOk);
        mrWhiteGuessOk.setOnClickListener(view -> {

            // The check uses the trimmed text, so a field holding only spaces counts as empty and
            // asks for confirmation instead of sending.
            final boolean empty = getGuessWord().length() == 0;

            if (empty) {
                confirmLeave();
            } else {
                SoundPlayer.play(this, R.raw.pineco_561944);
                returnGuessResult();
            }
        });
    }


    public final void returnGuessResult() {

        Intent resultIntent = new Intent();
        resultIntent.putExtra("guessWord", getGuessWord());
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }

    public final String getGuessWord() {
        EditText mrWhiteGuessWord = (EditText) findCachedView(R.id.mrWhiteGuessWord);
        Intrinsics.checkNotNullExpressionValue(mrWhiteGuessWord, "mrWhiteGuessWord");
        Editable text = mrWhiteGuessWord.getText();
        Intrinsics.checkNotNullExpressionValue(text, "mrWhiteGuessWord.text");
        // Whitespace at both ends is dropped, so "  apple " becomes "apple".
        return StringsKt.trim(text).toString();
    }

    public View findCachedView(int viewId) {
        // The map is created on first use. Each id is searched once with findViewById, and the
        // view found is reused on later calls.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(viewId));
        // A null lookup is stored too, but get returns null for it, so that id is searched again
        // on the next call.
        if (view == null) {
            view = findViewById(viewId);
            this.viewCache.put(Integer.valueOf(viewId), view);
        }
        return view;
    }


    public final int layoutResId = R.layout.popup_mr_white_guess;
    public HashMap viewCache;

    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        new Companion(null);
    }
}
