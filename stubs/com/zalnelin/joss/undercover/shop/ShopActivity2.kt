// Shop stand-in: the store is not reachable here, so the screen lists the products as not purchasable.
package com.zalnelin.joss.undercover.shop

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.ic6
import com.zalnelin.joss.undercover.R
import com.zalnelin.joss.undercover.general.templates.PortraitActivity

class ShopActivity2 : PortraitActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_shop)
        findViewById<TextView>(R.id.shopProducts).text = ic6.values().joinToString("\n") {
            getString(R.string.shop_not_purchasable, it.name)
        }
    }

    companion object {
        private const val SOURCE_KEY = "source"

        fun newIntent(context: Context, source: String) =
            Intent(context, ShopActivity2::class.java).putExtra(SOURCE_KEY, source)
    }
}
