package com.cydavia.syger_mobile.ui.main.fragments.visits.normal_visits.list.adapter

import com.cydavia.syger_mobile.models.InfoVisita
import com.cydavia.syger_mobile.models.NormalVisit
import com.cydavia.syger_mobile.util.InfoVisitDecode

fun NormalVisit.returnCurrentVisitInfoId(): Int = id

fun NormalVisit.return_id(): Int = id

/** The visit's data, decoded from its Base64 info; null when it cannot be read. */
fun NormalVisit.visitInfo(): InfoVisita? = InfoVisitDecode.decode(visitInfo)
