/*
 * Mutable view state that wraps one nullable ConsultaVisita; a fresh instance starts with no
 * visit.
 */
package com.cydavia.syger_mobile.ui.main.fragments.visits.normal_visits.details.state

import com.cydavia.syger_mobile.models.ConsultaVisita

class VisitsBottomSheetViewState(
    var normalVisitDetailsFields: NormalVisitDetailsFields = NormalVisitDetailsFields()
) {
    data class NormalVisitDetailsFields(
        var visit: ConsultaVisita? = null
    )
}
