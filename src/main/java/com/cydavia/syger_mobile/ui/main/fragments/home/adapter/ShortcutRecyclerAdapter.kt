/*
 * Shows a list of shortcut icons and passes taps on them to an optional Interaction callback. Each
 * row is inflated from the shortcut item layout and sized to a fraction of the list's height. A
 * ShortcutViewHolder sets the icon and click handlers for the ShortcutImg at its position.
 * submitList swaps the list that getItemCount and onBindViewHolder read from.
 */
package com.cydavia.syger_mobile.ui.main.fragments.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.cydavia.syger_mobile.databinding.LayoutShortcutImgItemBinding
import com.cydavia.syger_mobile.models.ShortcutImg

import timber.log.Timber

class ShortcutRecyclerAdapter(
    private var items: List<ShortcutImg> = ArrayList(),
    private val interaction: Interaction? = null,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutShortcutImgItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = ShortcutViewHolder(view, interaction)
        val lp = holder.itemView.layoutParams
        // Sets the row height to 35% of the parent's height, truncated to an int. For example, a
        // 1000px parent gives 350px rows.
        lp.height = (parent.height * 0.35).toInt()
        holder.itemView.layoutParams = lp
        return holder

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Only ShortcutViewHolder instances are bound. Any other holder type is left as it is.
        when (holder) {
            is ShortcutViewHolder -> {
                holder.bind(items[position])
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun submitList(shortcutList: List<ShortcutImg>) {
        // Stores the given list reference as it is, without copying it.
        items = shortcutList
    }

    class ShortcutViewHolder constructor(itemBinding: LayoutShortcutImgItemBinding, private val interaction: Interaction?): RecyclerView.ViewHolder(itemBinding.root) {
        private val shortcutIcon = itemBinding.ivIcon

        fun bind(shortcut: ShortcutImg) {
            // The listeners are set again on every bind, so each one captures the shortcut now
            // shown in this recycled view.
            itemView.setOnClickListener {
                Timber.d("ITEM SELECTED: $shortcut")
                interaction?.onItemSelected(shortcut)
            }

            itemView.setOnLongClickListener {
                // The Boolean that onLongClick returns becomes the listener's result, which tells
                // the view whether the long press was consumed.
                interaction!!.onLongClick(adapterPosition, shortcut)
            }

            // shortcut.icon is used as a drawable resource id, resolved through the item view's
            // context.
            shortcutIcon.setImageDrawable(ContextCompat.getDrawable(itemView.context, shortcut.icon))

        }

    }

    interface Interaction {
        fun onItemSelected(item: ShortcutImg)

        fun onLongClick(position: Int, item: ShortcutImg): Boolean
    }

}
