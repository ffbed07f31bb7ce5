/*
 * Each RecyclerView item is a whole group: a vertical LinearLayout holding the parent row,
 * followed by a LinearLayout of child rows. getItemCount therefore counts groups, not children.
 * Expansion is a global flag plus a set of groups flipped away from it. A parent tap flips its
 * group, requests a rebind of that item and then calls onExpandableClick.
 */
package com.cydavia.syger_mobile.util

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * A list of groups (ExpandableType), each shown as its parent row with, while expanded, its
 * children (ExpandedType) laid out after it in the given direction. Tapping a parent row expands
 * or collapses that group; tapping a child calls onExpandedClick.
 */
abstract class ExpandableRecyclerViewAdapter<ExpandedType : Any, ExpandableType : ExpandableRecyclerViewAdapter.ExpandableGroup<ExpandedType>,
        PVH : ExpandableRecyclerViewAdapter.ExpandableViewHolder, CVH : ExpandableRecyclerViewAdapter.ExpandedViewHolder>(
    private val list: ArrayList<ExpandableType>,
    private val direction: ExpandingDirection
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface ExpandableGroup<E> {
        fun getExpandingItems(): List<E>
    }

    enum class ExpandingDirection { HORIZONTAL, VERTICAL }

    open class ExpandableViewHolder(view: View) : RecyclerView.ViewHolder(view)

    open class ExpandedViewHolder(view: View) : RecyclerView.ViewHolder(view)

    private inner class GroupViewHolder(
        root: LinearLayout,
        val parentHolder: PVH,
        val children: LinearLayout
    ) : RecyclerView.ViewHolder(root)

    /**
     * Default for every group not in toggled; false means groups start collapsed.
     */
    private var allExpanded = false
    /**
     * Holds the groups whose state differs from allExpanded. Membership uses equals and hashCode,
     * so equal groups share one state, and a group whose hash changes while stored loses its
     * entry.
     */
    private val toggled = HashSet<ExpandableType>()

    abstract fun onCreateParentViewHolder(parent: ViewGroup, viewType: Int): PVH

    abstract fun onCreateChildViewHolder(child: ViewGroup, viewType: Int): CVH

    abstract fun onBindParentViewHolder(parentViewHolder: PVH, expandableType: ExpandableType, position: Int)

    abstract fun onBindChildViewHolder(childViewHolder: CVH, expandedType: ExpandedType, expandableType: ExpandableType, position: Int)

    abstract fun onExpandedClick(expandableViewHolder: PVH, expandedViewHolder: CVH, expandedType: ExpandedType, expandableType: ExpandableType)

    abstract fun onExpandableClick(expandableViewHolder: PVH, expandableType: ExpandableType)

    /** Expands (true) or collapses (false) every group. */
    fun setExpanded(expanded: Boolean) {
        allExpanded = expanded
        toggled.clear()
        notifyDataSetChanged()
    }

    /**
     * Exclusive or: with allExpanded false, a toggled group is expanded. After setExpanded(true)
     * the set is empty, so every group is expanded until one is tapped.
     */
    private fun isExpanded(group: ExpandableType) = allExpanded != toggled.contains(group)

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val root = LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val children = LinearLayout(parent.context).apply {
            // direction only lays out the children; the group root always stacks the parent above
            // them.
            orientation = if (direction == ExpandingDirection.VERTICAL) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL
        }
        val parentHolder = onCreateParentViewHolder(root, viewType)
        root.addView(parentHolder.itemView)
        root.addView(children, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        return GroupViewHolder(root, parentHolder, children)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder comes from onCreateViewHolder, which only returns GroupViewHolder, so the
        // cast holds.
        val groupHolder = holder as ExpandableRecyclerViewAdapter<ExpandedType, ExpandableType, PVH, CVH>.GroupViewHolder
        val group = list[position]
        onBindParentViewHolder(groupHolder.parentHolder, group, position)
        // Set again on each bind so it captures this bind's group. The set is updated and the
        // rebind requested before onExpandableClick runs.
        groupHolder.parentHolder.itemView.setOnClickListener {
            if (!toggled.remove(group)) toggled.add(group)
            notifyItemChanged(holder.bindingAdapterPosition)
            onExpandableClick(groupHolder.parentHolder, group)
        }
        // Children are rebuilt on every bind: old views are removed and one new child holder is
        // created per item. Each gets viewType 0 and the group's position, not the child's index.
        groupHolder.children.removeAllViews()
        if (isExpanded(group)) {
            group.getExpandingItems().forEach { child ->
                val childHolder = onCreateChildViewHolder(groupHolder.children, 0)
                onBindChildViewHolder(childHolder, child, group, position)
                childHolder.itemView.setOnClickListener {
                    onExpandedClick(groupHolder.parentHolder, childHolder, child, group)
                }
                groupHolder.children.addView(childHolder.itemView)
            }
        }
    }
}
