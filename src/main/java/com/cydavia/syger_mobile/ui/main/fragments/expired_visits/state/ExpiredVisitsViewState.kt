/*
 * What the expired-visits screen has loaded, expired visits and today's totals, both null until a
 * response fills them; Parcelable so it can go into a Bundle.
 */
package com.cydavia.syger_mobile.ui.main.fragments.expired_visits.state

import android.os.Parcelable
import com.cydavia.syger_mobile.api.network_responses.ExpiredVisitResponse
import com.cydavia.syger_mobile.api.network_responses.VisitasTotalesGuardiaResponse
import kotlinx.parcelize.Parcelize

@Parcelize
data class ExpiredVisitsViewState(
    var expiredVisits: ExpiredVisitResponse? = null,
    var todayVisits: VisitasTotalesGuardiaResponse? = null
) : Parcelable
