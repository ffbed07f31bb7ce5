/*
 * A resident's address with its visits, read from JSON and Parcelable. It acts as one group in
 * ExpandableRecyclerViewAdapter, and the visits are the rows shown when the group expands.
 */
package com.cydavia.syger_mobile.models

import android.os.Parcelable
import com.cydavia.syger_mobile.util.ExpandableRecyclerViewAdapter
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A resident's address with the visits registered to it; the guard's lists group by it.
 */
@Parcelize
data class VisitaTotalGuardia(
    @Expose @SerializedName("nombre") val name: String,
    @Expose @SerializedName("calle") val street: String,
    @Expose @SerializedName("numero") val streetNumber: String,
    @Expose @SerializedName("visitas") val registers: List<ExpiredRegistration>?
) : Parcelable, ExpandableRecyclerViewAdapter.ExpandableGroup<ExpiredRegistration> {
    /**
     * A null visit list becomes an empty list, so the group shows no child rows instead of
     * failing.
     */
    override fun getExpandingItems(): List<ExpiredRegistration> = registers ?: emptyList()
}
