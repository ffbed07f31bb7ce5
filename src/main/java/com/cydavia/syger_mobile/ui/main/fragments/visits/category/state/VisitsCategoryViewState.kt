/*
 * Parcelable visits category state. Each field stays null until a result sets it, and the view
 * model treats a null field in a result as no change.
 */
package com.cydavia.syger_mobile.ui.main.fragments.visits.category.state

import android.os.Parcelable
import com.cydavia.syger_mobile.models.VisitCategoryItem
import kotlinx.parcelize.Parcelize

@Parcelize
class VisitsCategoryViewState(
    var visitsCategoryFields: VisitsCategoryFields = VisitsCategoryFields()
) : Parcelable {
    @Parcelize
    data class VisitsCategoryFields(
        var isVisitsActive: Boolean? = null,
        var menu: ArrayList<VisitCategoryItem>? = null
    ) : Parcelable
}
