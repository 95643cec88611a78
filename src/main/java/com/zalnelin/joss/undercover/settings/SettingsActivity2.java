package com.zalnelin.joss.undercover.settings;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.bg9;
import androidx.bh9;
import androidx.ch9;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.eg9;
import androidx.f86;
import androidx.gg9;
import androidx.lc9;
import androidx.p79;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.uc9;
import androidx.uf9;
import androidx.ve9;
import androidx.x59;
import androidx.zf9;

import com.zalnelin.joss.undercover.R;
import com.zalnelin.joss.undercover.general.database.players.SavedPlayerDatabase;
import com.zalnelin.joss.undercover.general.templates.PortraitActivity;
import com.zalnelin.joss.undercover.language.LanguageSetActivity2;
import com.zalnelin.joss.undercover.myWords.MyWordsActivity;
import com.zalnelin.joss.undercover.shop.ShopActivity2;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 *
 * Activity displaying the list of options the user can change through the use of a recyclerView, allows editing such options.
 *
 */

public final class SettingsActivity2 extends PortraitActivity implements zf9 {

    /**
     * Lookups by view id, created on first use. A null lookup result is stored but retried on the
     * next call, since a null entry reads the same as a missing one.
     */
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any findCachedView call, because lookups resolve against this layout.
        setContentView(R.layout.activity_settings_2);
        applyBackground( lc9.POLY_BLUR_8, (ConstraintLayout) findCachedView(x59.C7));
        setupRecyclerView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only after onCreate, so it also runs after returning from any
        // screen started here.
        settingsAdapter.j();
    }

    public final void setupRecyclerView() {
        RecyclerView view = (RecyclerView) findCachedView(x59.D7);
        view.setAdapter(settingsAdapter);
        view.setLayoutManager(new LinearLayoutManager(view.getContext()));
        DividerItemDecoration dividerDecoration = new DividerItemDecoration(view.getContext(), 1);

        Drawable drawable = p79.d(this, R.drawable.vertical_divider);
        // n is called only when the drawable resolves; the decoration is added either way.
        if (drawable != null) {
            dividerDecoration.setDrawable(drawable);
        }
        view.addItemDecoration(dividerDecoration);
    }

    @Override
    public void W(bg9 settingSimple) {
        Intrinsics.checkNotNullParameter(settingSimple, "settingSimple");
        p79.k(this, bh9.CLICK);
        // There is no default branch, so a bg9 value not listed here gets only the p79.k call
        // above.
        switch (settingSimple) {
            case INSTAGRAM: {
                openInstagram();
                break;
            }
            case YOUTUBE: {
                openYoutube();
                break;
            }
            case DISCORD: {
                openDiscord();
                break;
            }
            case LIBRARY_EXTENDED: {
                openShop();
                break;
            }
            case LIBRARY_PERSONAL: {
                openPersonalLibrary();
                break;
            }
            case LANGUAGE: {
                openLanguageSettings();
                break;
            }
            case NOTIFICATIONS: {
                togglePushNotifications();
                break;
            }
            case SOUND: {
                toggleSound();
                break;
            }
            case DELETE_ALL_PLAYERS: {
                showDeleteAllDialog();
                break;
            }
            case PRIVACY_POLICY: {
                openPrivacyPolicy();
                break;
            }
            case RATE_US: {
                openRateUs();
                break;
            }
            case SHARE: {
                shareApp();
                break;
            }
            case CONTACT: {
                openContact();
                break;
            }
        }
    }

    public final void openShop() {
        p79.f(this).R("buy_words");
        startActivity(ShopActivity2.Companion.newIntent(this, "settings"));
    }

    public final void deleteAllPlayers() {
        // The deletion runs inside this task, which is handed to uc9.a rather than run directly.
        class ClearPlayersTask extends Lambda implements Function0 {

            ClearPlayersTask() {
                super(0);
            }

            @Override
            public Object invoke() {
                clearPlayerDatabase();
                return Unit.INSTANCE;
            }

            private void clearPlayerDatabase() {
                SavedPlayerDatabase.Companion companion = SavedPlayerDatabase.Companion;
                SavedPlayerDatabase database = companion.getInstance(SettingsActivity2.this);
                // If the database or its dao is null, m() is skipped, but clearInstance and
                // P1(0) below still run.
                if (database != null) {
                    f86 dao = database.playerDao();
                    if (dao != null) {
                        dao.m();
                    }
                }
                // Runs after m(), so the instance is released only once the clear has been issued.
                companion.clearInstance();
                p79.f(SettingsActivity2.this).P1(0);
            }
        }

        uc9.a(new ClearPlayersTask());
    }

    public final gg9 getSocialLinks() {
        return (gg9) socialLinksLazy.getValue();
    }

    public final Lazy socialLinksLazy;

    public final eg9 settingsAdapter;

    public final void showDeleteAllDialog() {
        p79.f(this).R("clear_all_players");
        // Deletion happens only through the positive button. Dismissing the dialog by back or
        // outside touch calls neither listener, so neither m1 nor l1 is reported.
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.stats_delete_all_confirmation))
                .setMessage(getString(R.string.player_detail_delete_message))
                .setPositiveButton(getString(R.string.stats_delete), new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialogInterface, int i) {
                        p79.k(SettingsActivity2.this, bh9.SILENT_SHOOT);
                        p79.f(SettingsActivity2.this).m1();
                        deleteAllPlayersFromDialog(SettingsActivity2.this);
                    }
                })
                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialogInterface, int i) {
                        p79.f(SettingsActivity2.this).l1();
                    }
                })
                .create()
                .show();
    }

    public final void toggleSound() {
        ve9 soundSettings = ve9.a;
        // r1 is read before u1 runs, so ch9.a.c is reached only when r1 was false before the
        // change.
        if (! soundSettings.r1(this)) {
            ch9.a.c(this, bh9.CLICK.b());
        }
        soundSettings.u1(this);
        settingsAdapter.j();
        p79.f(this).R("sound");
    }

    public final void openDiscord() {
        p79.f(this).R("discord");
        getSocialLinks().k();
    }

    public final void openYoutube() {
        p79.f(this).R("youtube");
        getSocialLinks().n();
    }

    public final void openInstagram() {
        p79.f(this).R("instagram");
        getSocialLinks().l();
    }

    public final void openLanguageSettings() {
        startActivity(new Intent(this, LanguageSetActivity2.class));
        p79.f(this).R("language");
    }

    public final void openPersonalLibrary() {
        p79.f(this).R("personal_library");
        startActivity(new Intent(this, MyWordsActivity.class));
    }

    public final void togglePushNotifications() {
        ve9 soundSettings = ve9.a;
        // t1 runs first so that j and T1 below run after the change.
        soundSettings.t1(this);
        settingsAdapter.j();
        p79.f(this).R("push_notifications");
        p79.f(this).T1(this);
    }

    public final void openPrivacyPolicy() {
        p79.f(this).R("privacy_policy");
        getSocialLinks().m();
    }

    public final void openContact() {
        p79.f(this).R("contact");
        getSocialLinks().d();
    }

    public final void openRateUs() {
        p79.f(this).R("rate_us");
        getSocialLinks().j();
    }

    public final void shareApp() {
        p79.f(this).R("share");
        getSocialLinks().q();
    }

    @Override
    public void onBackPressed() {
        // Called before super, which may finish the activity.
        p79.k(this, bh9.PAGE_TURN);
        super.onBackPressed();
    }

    public View findCachedView(int  i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            view = this.findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }

    public SettingsActivity2() {
        super();
        // Built here with this activity as the zf9 listener, so it exists before onCreate and
        // onResume use it.
        this.settingsAdapter = new eg9(uf9.b.a(), this);
        // The gg9 is built by this factory, not in the constructor body; getSocialLinks reads it
        // through getValue.
        class SocialLinksFactory extends Lambda<gg9> implements Function0<gg9> {
            SocialLinksFactory() {
                super(0);
            }

            @Override
            public gg9 invoke() {
                return new gg9(SettingsActivity2.this);
            }
        }

        this.socialLinksLazy = LazyKt.lazy(new SocialLinksFactory());
    }

    /**
     * Static entry point used by the dialog's positive button listener.
     */
    public static final void deleteAllPlayersFromDialog(SettingsActivity2 activity) {
        activity.deleteAllPlayers();
    }
}
