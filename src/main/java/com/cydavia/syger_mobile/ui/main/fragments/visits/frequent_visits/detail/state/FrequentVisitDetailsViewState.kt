/*
 * Frequent visit details state, not Parcelable. visit is null until a fetch result sets it, and
 * again after the fields are cleared.
 */
package com.cydavia.syger_mobile.ui.main.fragments.visits.frequent_visits.detail.state

import com.cydavia.syger_mobile.models.ConsultaVisita

class FrequentVisitDetailsViewState(
    var frequentVisitDetailsFields: FrequentVisitDetailsFields = FrequentVisitDetailsFields()
) {
    data class FrequentVisitDetailsFields(
        var visit: ConsultaVisita? = null
    )
}
