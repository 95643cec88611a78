/*
 * Three small helpers, one over the settings preferences that ve9 owns and the others over the
 * system vibrator: the special-roles allowance, the time the rating prompt was recorded, and a
 * short vibration.
 */
package androidx

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator

/** The special-roles allowance, the rating prompt record and vibration. */
object p76 {
    /**
     * Exposes the object as a static field, so Java callers can reach it as p76.a.
     */
    @JvmField
    val a = this

    /** The special-roles games a fresh install may play before buying them. */
    private const val TRIAL_ALLOWANCE = 2
    private const val VIBRATION_MILLIS = 100L

    /**
     * Returns TRIAL_ALLOWANCE, 2, while no special_roles_allowance value is stored.
     */
    fun f(context: Context) = ve9.preferences(context).getInt("special_roles_allowance", TRIAL_ALLOWANCE)

    fun S(context: Context) =
        ve9.preferences(context).edit().putLong("rating_prompt_shown", System.currentTimeMillis()).apply()

    private fun vibrator(context: Context) = context.getSystemService(Vibrator::class.java)

    /**
     * False both when the system returns no Vibrator and when the device has no vibrator hardware.
     */
    fun i0(context: Context) = vibrator(context)?.hasVibrator() == true

    fun l0(context: Context) {
        vibrator(context)?.vibrate(VibrationEffect.createOneShot(VIBRATION_MILLIS, VibrationEffect.DEFAULT_AMPLITUDE))
    }
}
