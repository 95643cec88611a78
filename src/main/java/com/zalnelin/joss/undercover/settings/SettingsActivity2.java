/*
 * Shows the settings list in a RecyclerView backed by a SettingsAdapter built from
 * SettingsOrder.items(), and turns each row click into an action. onSettingClicked plays a click
 * sound and switches on the SettingItem to a handler method. Most handlers report the choice with
 * UiHelper.tracker and then start another activity, open a link through the lazily built
 * ExternalLinks, or flip a setting and call notifyDataSetChanged so the rows are rebound. Deleting
 * all saved players goes through a confirmation dialog whose positive button calls the static
 * deleteAllPlayersFromDialog, which hands the database clear to BackgroundRunner. Views are looked
 * up once through findCachedView and kept in viewCache.
 */
package com.zalnelin.joss.undercover.settings;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.BackgroundRunner;
import androidx.BackgroundStyle;
import androidx.ExternalLinks;
import androidx.OnSettingClickListener;
import androidx.SavedPlayerDao;
import androidx.SettingItem;
import androidx.SettingsAdapter;
import androidx.SettingsOrder;
import androidx.UiHelper;
import androidx.UiSound;
import androidx.UnconditionalSoundPlayer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.ve9;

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

public final class SettingsActivity2 extends PortraitActivity implements OnSettingClickListener {

    /**
     * Maps a view id (boxed as an Integer key) to the View found for it; findCachedView creates it
     * on first use, so it stays null until then.
     */
    public HashMap viewCache;

    /**
     * setContentView must come before any findCachedView call, because the lookups go through
     * findViewById on this content; the root ConstraintLayout gets the POLY_BLUR_8 background
     * before the list is wired.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_2);
        applyBackground( BackgroundStyle.POLY_BLUR_8, (ConstraintLayout) findCachedView(R.id.C7));
        setupRecyclerView();
    }

    /**
     * Rebinds every row each time the activity returns to the foreground, so each row is redrawn
     * with whatever the adapter reads at that moment, including after coming back from the
     * activities the handlers start.
     */
    @Override
    public void onResume() {
        super.onResume();
        settingsAdapter.notifyDataSetChanged();
    }

    /**
     * Attaches the adapter made in the constructor, a vertical LinearLayoutManager and a vertical
     * divider. If UiHelper.drawable returns null, the decoration keeps its default drawable
     * instead of failing.
     */
    public final void setupRecyclerView() {
        RecyclerView view = (RecyclerView) findCachedView(R.id.D7);
        view.setAdapter(settingsAdapter);
        view.setLayoutManager(new LinearLayoutManager(view.getContext()));
        DividerItemDecoration dividerDecoration = new DividerItemDecoration(view.getContext(), DividerItemDecoration.VERTICAL);

        Drawable drawable = UiHelper.drawable(this, R.drawable.vertical_divider);
        if (drawable != null) {
            dividerDecoration.setDrawable(drawable);
        }
        view.addItemDecoration(dividerDecoration);
    }

    @Override
    public void onSettingClicked(SettingItem settingSimple) {
        // A null item throws here, before any sound is played or handler chosen.
        Intrinsics.checkNotNullParameter(settingSimple, "settingSimple");
        UiHelper.playSound(this, UiSound.CLICK);
        // There is no default branch, so a SettingItem value not listed here gets only the UiHelper.playSound call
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

    /**
     * Passes "settings" as the source argument to ShopActivity2's intent factory; the click is
     * reported before the activity starts.
     */
    public final void openShop() {
        UiHelper.tracker(this).settingsItemClicked("buy_words");
        startActivity(ShopActivity2.Companion.newIntent(this, "settings"));
    }

    /**
     * In this class it is called only through deleteAllPlayersFromDialog, from the dialog's
     * positive button.
     */
    public final void deleteAllPlayers() {
        // The deletion runs inside this task, which is handed to BackgroundRunner.run rather than run directly.
        class ClearPlayersTask extends Lambda implements Function0 {

            ClearPlayersTask() {
                super(0);
            }

            /**
             * Returns Unit.INSTANCE because Function0 must yield a value; all the work is in
             * clearPlayerDatabase.
             */
            @Override
            public Object invoke() {
                clearPlayerDatabase();
                return Unit.INSTANCE;
            }

            private void clearPlayerDatabase() {
                SavedPlayerDatabase.Companion companion = SavedPlayerDatabase.Companion;
                SavedPlayerDatabase database = companion.getInstance(SettingsActivity2.this);
                // If the database or its dao is null, deleteAll() is skipped, but clearInstance and
                // savedPlayersCount(0) below still run.
                if (database != null) {
                    SavedPlayerDao dao = database.playerDao();
                    if (dao != null) {
                        dao.deleteAll();
                    }
                }
                // Runs after deleteAll(), so the instance is released only once the clear has been issued.
                companion.clearInstance();
                // Reports a count of 0 without re-reading the database, so 0 is reported even when
                // the deleteAll step was skipped.
                UiHelper.tracker(SettingsActivity2.this).savedPlayersCount(0);
            }
        }

        BackgroundRunner.run(new ClearPlayersTask());
    }

    /**
     * The first call runs SocialLinksFactory and later calls get the same ExternalLinks back from
     * the Kotlin lazy; the cast is needed because the field is a raw Lazy.
     */
    public final ExternalLinks getSocialLinks() {
        return (ExternalLinks) socialLinksLazy.getValue();
    }

    public final Lazy socialLinksLazy;

    /**
     * Shared by setupRecyclerView, onResume, toggleSound and togglePushNotifications; the last
     * three rebind every row through notifyDataSetChanged rather than a single item.
     */
    public final SettingsAdapter settingsAdapter;

    /**
     * The tap is reported as "clear_all_players" when the dialog is built, before the user picks
     * either button.
     */
    public final void showDeleteAllDialog() {
        UiHelper.tracker(this).settingsItemClicked("clear_all_players");
        // Deletion happens only through the positive button. Dismissing the dialog by back or
        // outside touch calls neither listener, so neither deleteAllPlayersConfirmed nor
        // deleteAllPlayersCancelled is reported.
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.stats_delete_all_confirmation))
                .setMessage(getString(R.string.player_detail_delete_message))
                .setPositiveButton(getString(R.string.stats_delete), new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialogInterface, int i) {
                        // Sound and confirmation report come first, then
                        // deleteAllPlayersFromDialog starts the background clear without waiting
                        // for it.
                        UiHelper.playSound(SettingsActivity2.this, UiSound.SILENT_SHOOT);
                        UiHelper.tracker(SettingsActivity2.this).deleteAllPlayersConfirmed();
                        deleteAllPlayersFromDialog(SettingsActivity2.this);
                    }
                })
                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialogInterface, int i) {
                        UiHelper.tracker(SettingsActivity2.this).deleteAllPlayersCancelled();
                    }
                })
                .create()
                .show();
    }

    /**
     * Example: with sound off, isSoundOn is false, the click plays through
     * UnconditionalSoundPlayer and the toggle turns sound on; with sound on, no extra click plays
     * and the toggle turns it off.
     */
    public final void toggleSound() {
        ve9 settings = ve9.a;
        // isSoundOn is read before toggleSound runs, so the click plays only when the sound was off
        // before the change.
        if (! settings.isSoundOn(this)) {
            UnconditionalSoundPlayer.play(this, UiSound.CLICK.soundId());
        }
        settings.toggleSound(this);
        // Rebinds all rows after the toggle so they read the value just set.
        settingsAdapter.notifyDataSetChanged();
        UiHelper.tracker(this).settingsItemClicked("sound");
    }

    /**
     * Like the other ExternalLinks handlers below, the click is reported before the link is
     * opened, and the first such call across them builds the ExternalLinks.
     */
    public final void openDiscord() {
        UiHelper.tracker(this).settingsItemClicked("discord");
        getSocialLinks().openDiscord();
    }

    public final void openYoutube() {
        UiHelper.tracker(this).settingsItemClicked("youtube");
        getSocialLinks().openYoutube();
    }

    public final void openInstagram() {
        UiHelper.tracker(this).settingsItemClicked("instagram");
        getSocialLinks().openInstagram();
    }

    /**
     * Unlike the other handlers, the activity is started before the click is reported.
     */
    public final void openLanguageSettings() {
        startActivity(new Intent(this, LanguageSetActivity2.class));
        UiHelper.tracker(this).settingsItemClicked("language");
    }

    public final void openPersonalLibrary() {
        UiHelper.tracker(this).settingsItemClicked("personal_library");
        startActivity(new Intent(this, MyWordsActivity.class));
    }

    public final void togglePushNotifications() {
        ve9 settings = ve9.a;
        // The toggle runs first so that the redraw and the report below come after the change.
        settings.togglePushNotifications(this);
        settingsAdapter.notifyDataSetChanged();
        UiHelper.tracker(this).settingsItemClicked("push_notifications");
        // Called after the toggle, so the push-notification setting it reports with the activity
        // is the changed value.
        UiHelper.tracker(this).pushNotificationsSetting(this);
    }

    public final void openPrivacyPolicy() {
        UiHelper.tracker(this).settingsItemClicked("privacy_policy");
        getSocialLinks().openPrivacyPolicy();
    }

    public final void openContact() {
        UiHelper.tracker(this).settingsItemClicked("contact");
        getSocialLinks().mailTeam();
    }

    public final void openRateUs() {
        UiHelper.tracker(this).settingsItemClicked("rate_us");
        getSocialLinks().openStorePage();
    }

    public final void shareApp() {
        UiHelper.tracker(this).settingsItemClicked("share");
        getSocialLinks().shareApp();
    }

    @Override
    public void onBackPressed() {
        // The page-turn sound is started before the default back handling runs.
        UiHelper.playSound(this, UiSound.PAGE_TURN);
        super.onBackPressed();
    }

    /**
     * Checks viewCache first and calls findViewById only on a miss; e.g. two calls with R.id.D7 do
     * one lookup when the view exists. A null result is stored too, but because get then returns
     * null, the next call looks it up again.
     */
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }
        return view;
    }

    public SettingsActivity2() {
        super();
        // Built here with this activity as the OnSettingClickListener listener, so it exists before onCreate and
        // onResume use it.
        this.settingsAdapter = new SettingsAdapter(SettingsOrder.items(), this);
        // The ExternalLinks is built by this factory, not in the constructor body; getSocialLinks reads it
        // through getValue.
        class SocialLinksFactory extends Lambda<ExternalLinks> implements Function0<ExternalLinks> {
            SocialLinksFactory() {
                super(0);
            }

            @Override
            public ExternalLinks invoke() {
                return new ExternalLinks(SettingsActivity2.this);
            }
        }

        // LazyKt.lazy defers invoke until the first getSocialLinks call, so the ExternalLinks is
        // never built if no row that uses it is tapped.
        this.socialLinksLazy = LazyKt.lazy(new SocialLinksFactory());
    }

    /**
     * Static entry used by the positive-button listener; it does nothing beyond calling
     * deleteAllPlayers on the given activity.
     */
    public static final void deleteAllPlayersFromDialog(SettingsActivity2 activity) {
        activity.deleteAllPlayers();
    }
}
