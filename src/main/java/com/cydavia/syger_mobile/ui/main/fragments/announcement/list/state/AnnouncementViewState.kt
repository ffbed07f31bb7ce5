/*
 * The announcement screen's state: the loaded list, null until the first reply arrives.
 */
package com.cydavia.syger_mobile.ui.main.fragments.announcement.list.state

import android.os.Parcelable

import com.cydavia.syger_mobile.models.Aviso

import kotlinx.parcelize.Parcelize

@Parcelize
data class AnnouncementViewState(
    var announcementFields: AnnouncementFields = AnnouncementFields()
) : Parcelable {

    @Parcelize
    data class AnnouncementFields(
        var announcementList: ArrayList<Aviso>? = null
    ) : Parcelable
}
