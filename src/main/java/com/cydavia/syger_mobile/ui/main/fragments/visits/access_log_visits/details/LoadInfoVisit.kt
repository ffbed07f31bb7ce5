package com.cydavia.syger_mobile.ui.main.fragments.visits.access_log_visits.details

import com.cydavia.syger_mobile.models.ConsultaVisita
import com.cydavia.syger_mobile.models.InfoVisita
import com.cydavia.syger_mobile.util.InfoVisitDecode

/** The visit's data, decoded from its Base64 info; null when it cannot be read. */
fun loadInfoVisit(visit: ConsultaVisita): InfoVisita? = InfoVisitDecode.decode(visit.infoVisit)
