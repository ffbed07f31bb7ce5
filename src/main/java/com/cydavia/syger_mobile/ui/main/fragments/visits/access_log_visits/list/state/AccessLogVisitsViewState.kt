/*
 * Access log list state, not Parcelable; visitList stays null until a list arrives.
 */
package com.cydavia.syger_mobile.ui.main.fragments.visits.access_log_visits.list.state

import com.cydavia.syger_mobile.models.AccessLogVisit

class AccessLogVisitsViewState(
    var visitFields: AccessLogVisitFields = AccessLogVisitFields()
) {
    data class AccessLogVisitFields(
        var visitList: List<AccessLogVisit>? = null
    )
}
