/*
 * Frequent visits list state, not Parcelable: the list, a debt flag and a message, each null until
 * a result sets it.
 */
package com.cydavia.syger_mobile.ui.main.fragments.visits.frequent_visits.list.state

import com.cydavia.syger_mobile.models.FrequentVisit

class FrequentVisitsViewState(
    var frequentVisitFields: FrequentVisitFields = FrequentVisitFields()
) {
    data class FrequentVisitFields(
        var visitList: List<FrequentVisit>? = null,
        var visitHasDebt: Boolean? = null,
        var visitMessage: String? = null
    )
}
