// Billing stand-in: no store is reached, so every product answers unpaid; only a test's own call records a purchase.
package androidx

import android.content.Context

enum class ic6 {
    SPECIAL_ROLES;

    private var purchased = false

    /** Whether this product was bought. */
    fun a(context: Context) = purchased

    /** For tests only: records (or forgets) a purchase. */
    fun recordPurchaseForTest(purchased: Boolean) {
        this.purchased = purchased
    }
}
