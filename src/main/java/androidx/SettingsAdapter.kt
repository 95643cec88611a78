/*
 * Binds each SettingItem to a row with its title and sends every tap to the listener. The sound
 * and notification states are read through ve9 at each bind.
 */
package androidx

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalnelin.joss.undercover.R

/** The settings list: a row an item, the sound and notification rows with their current state. */
class SettingsAdapter(private val items: List<SettingItem>, private val listener: OnSettingClickListener) : RecyclerView.Adapter<SettingsAdapter.Row>() {

    class Row(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.settingTitle)
        val state: TextView = view.findViewById(R.id.settingState)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Row(LayoutInflater.from(parent.context).inflate(R.layout.row_setting, parent, false))

    override fun onBindViewHolder(holder: Row, position: Int) {
        val item = items[position]
        val context = holder.itemView.context
        holder.title.setText(item.title)
        // null marks items that have no on/off state. Those rows get an empty state text, which
        // also clears any text left in a recycled row.
        val on = when (item) {
            SettingItem.SOUND -> ve9.isSoundOn(context)
            SettingItem.NOTIFICATIONS -> ve9.pushNotificationsOn(context)
            else -> null
        }
        holder.state.text = on?.let { context.getString(if (it) R.string.setting_on else R.string.setting_off) } ?: ""
        // The item is captured at bind time, so a recycled row reports the item it now shows.
        holder.itemView.setOnClickListener { listener.onSettingClicked(item) }
    }

    override fun getItemCount() = items.size
}
