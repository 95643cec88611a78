/*
 * Shows three optional roles the player can tick, seeded from three boolean intent extras and
 * returned under the same keys as an activity result when confirm is pressed.
 * Companion.createIntent writes those extras, readExtras loads them into the selection flags, and
 * refreshTicks mirrors the flags onto the role views. Each onResume recomputes the allowance
 * display and the locked flag, so coming back from the shop can unlock the roles. While locked, a
 * role tap opens a dialog pointing to the shop instead of toggling.
 */
package com.zalnelin.joss.undercover.gameSet.moreRoles;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.ExternalLinks;
import androidx.ScreenTransitions;
import androidx.SoundPlayer;
import androidx.ViewVisibility;
import androidx.ic6;
import androidx.p76;

import com.zalnelin.joss.undercover.R;
import com.zalnelin.joss.undercover.general.templates.PortraitActivity;
import com.zalnelin.joss.undercover.general.views.ScaleChangeImageButton;
import com.zalnelin.joss.undercover.shop.ShopActivity2;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MoreRolesActivity extends PortraitActivity {
    public static final Companion Companion = new Companion();

    /**
     * quickSelected drives the moreRolesLovers row, bigMacSelected drives moreRolesMrMeme and
     * doubleDownSelected drives moreRolesRevenger, as refreshTicks and the click listeners pair
     * them.
     */
    public boolean quickSelected;
    public boolean bigMacSelected;
    public boolean doubleDownSelected;
    // True when special roles are not unlocked and no allowance is left
    public boolean locked;

    /**
     * Created on the first getHelper call, which only the coming-soon text's click makes.
     */
    public final Lazy helper = LazyKt.lazy(new HelperInitializer());
    /**
     * One intent is reused by every confirm tap; putExtra replaces the values under the same keys,
     * and the activity finishes right after.
     */
    public final Intent resultIntent = new Intent();
    public HashMap viewCache;

    public final ExternalLinks getHelper() {
        return (ExternalLinks) this.helper.getValue();
    }


    public final void openShop() {
        startActivity(new Intent(this, ShopActivity2.class));
    }

    public final void readExtras() {
        // Missing extras default to false, so an intent without them starts with every role
        // unticked.
        this.quickSelected = getIntent().getBooleanExtra("Quick_189734", false);
        this.bigMacSelected = getIntent().getBooleanExtra("BigMac_621354", false);
        this.doubleDownSelected = getIntent().getBooleanExtra("DoubleDown_156987", false);
        refreshTicks();
    }

    public final void updateRoleViews() {
        boolean isLocked = this.locked;
        // When locked, each row is grayed and its tick cleared, but the selection flags keep their
        // values. Once the roles unlock, select and refreshTicks redraw the ticks from those
        // flags.
        ExtraRoleView[] roleViews = new ExtraRoleView[]{(ExtraRoleView) findCachedView(R.id.moreRolesLovers), (ExtraRoleView) findCachedView(R.id.moreRolesMrMeme), (ExtraRoleView)
                findCachedView(R.id.moreRolesRevenger)};

        for (int i = 0; i < 3; ++i) {
            ExtraRoleView roleView = roleViews[i];
            if (isLocked) {
                roleView.deselect();
            } else {
                roleView.select();
                refreshTicks();
            }
        }

    }

    public final void refreshTicks() {
        ExtraRoleView roleView = (ExtraRoleView) this.findCachedView(R.id.moreRolesLovers);
        roleView.setTick(this.quickSelected);
        roleView = (ExtraRoleView) this.findCachedView(R.id.moreRolesMrMeme);
        roleView.setTick(this.bigMacSelected);
        roleView = (ExtraRoleView) this.findCachedView(R.id.moreRolesRevenger);
        roleView.setTick(this.doubleDownSelected);
    }

    public final void setupListeners() {
        ((LinearLayout) this.findCachedView(R.id.moreRolesAllowanceLayout)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SoundPlayer.play(MoreRolesActivity.this, R.raw.pineco_561944);
                openShop();
            }
        });
        ((ExtraRoleView) this.findCachedView(R.id.moreRolesLovers)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // locked is read at tap time, so the value set by the latest onResume applies.
                // Example: unlocked with quickSelected true, a tap flips it to false, plays the
                // off sound and unticks the row.
                if (locked) {
                    showGetMoreDialog();
                } else {
                    quickSelected = !quickSelected;
                    playToggleSound(quickSelected);
                    refreshTicks();
                }
            }
        });
        ((ExtraRoleView) this.findCachedView(R.id.moreRolesMrMeme)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (locked) {
                    showGetMoreDialog();
                } else {
                    bigMacSelected = !bigMacSelected;
                    playToggleSound(bigMacSelected);
                    refreshTicks();
                }
            }
        });
        ((ExtraRoleView) this.findCachedView(R.id.moreRolesRevenger)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (locked) {
                    showGetMoreDialog();
                } else {
                    doubleDownSelected = !doubleDownSelected;
                    playToggleSound(doubleDownSelected);
                    refreshTicks();
                }
            }
        });
        ((TextView) this.findCachedView(R.id.moreRolesComingSoon)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SoundPlayer.play(MoreRolesActivity.this, R.raw.pineco_561944);
                getHelper().mailTeam();
            }
        });
        ((ScaleChangeImageButton) this.findCachedView(R.id.moreRolesConfirmButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // These keys match those used by createIntent and readExtras, so the caller reads
                // the result with the keys it launched with.
                resultIntent.putExtra("Quick_189734", quickSelected);
                resultIntent.putExtra("BigMac_621354", bigMacSelected);
                resultIntent.putExtra("DoubleDown_156987", doubleDownSelected);
                setResult(RESULT_OK, resultIntent);
                finish();
            }
        });
    }

    public final void showGetMoreDialog() {
        (new AlertDialog.Builder(this)).setMessage(R.string.alert_get_more_roles_games).setPositiveButton(R.string.alert_get_more_roles_games_confirm, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                openShop();
            }
        }).setNegativeButton(R.string.cancel,
                NoOpDialogClickListener.INSTANCE).show();
    }

    /**
     * allUnlocked picks ViewVisibility.hide and anything else picks ViewVisibility.show. The count text is
     * updated either way.
     */
    public final void updateAllowance(boolean allUnlocked, int currentAllowance) {
        LinearLayout allowanceLayout = (LinearLayout) this.findCachedView(R.id.moreRolesAllowanceLayout);
        if (allUnlocked) {
            ViewVisibility.hide(allowanceLayout);
        } else {
            ViewVisibility.show(allowanceLayout);
        }

        TextView allowanceCount = (TextView) this.findCachedView(R.id.moreRolesAllowanceCount);
        // The format string takes the allowance as its integer argument, so 3 shows the count 3.
        // The text is set even while the row is hidden.
        allowanceCount.setText(String.format(this.getString(R.string.current_roles_allowance), currentAllowance));
    }

    /**
     * @param enabled true when the role was switched on
     */
    public final void playToggleSound(boolean enabled) {
        // Switching on shares its sound with the allowance row and coming-soon taps; switching off
        // uses the other sound.
        SoundPlayer.play(this, enabled ? R.raw.pineco_561944 : R.raw.ronflex_228540);
    }

    /**
     * Uses the same id-keyed cache as ExtraRoleView, and a view that is not found is stored as
     * null and looked up again on the next call.
     */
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

    @Override
    public void finish() {
        super.finish();
        // The confirm button's finish comes through here, so this transition runs after the result
        // has been set.
        ScreenTransitions.slideOutBottom(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before setupListeners and readExtras, since both look views up by
        // id.
        setContentView(R.layout.activity_more_roles);
        this.setupListeners();
        this.readExtras();
        this.refreshTicks();
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean unlockedSpecialRoles = ic6.SPECIAL_ROLES.a(this);
        int currentAllowance = p76.a.f(this);
        this.updateAllowance(unlockedSpecialRoles, currentAllowance);
        // Example: roles not unlocked and allowance 0 gives locked true, while allowance 2 or
        // unlocked roles gives false. The flag is set before updateRoleViews reads it.
        this.locked = !unlockedSpecialRoles && currentAllowance <= 0;
        this.updateRoleViews();
    }

    // Lazily creates the helper bound to this activity
    private final class HelperInitializer extends Lambda<ExternalLinks> implements Function0<ExternalLinks> {
        HelperInitializer() {
            super(0);
        }

        @Override
        public final ExternalLinks invoke() {
            return new ExternalLinks(MoreRolesActivity.this);
        }
    }

    public static final class Companion {

        public Companion() {
        }


        /**
         * Builds the launch intent with the three flags under the keys that readExtras reads back.
         */
        public final Intent createIntent(Context context, boolean quickSelected, boolean bigMacSelected, boolean doubleDownSelected) {
            Intent it = new Intent(context, MoreRolesActivity.class);
            it.putExtra("Quick_189734", quickSelected);
            it.putExtra("BigMac_621354", bigMacSelected);
            it.putExtra("DoubleDown_156987", doubleDownSelected);
            return it;
        }

    }
}
