/*
 * The one event of the announcement list: load it with a progress bar, at most one at a time.
 */
package com.cydavia.syger_mobile.ui.main.fragments.announcement.list.state

import com.cydavia.syger_mobile.util.StateEvent

sealed class AnnouncementStateEvent : StateEvent {

    object GetAnnouncementList : AnnouncementStateEvent() {
        override fun errorInfo(): String = "Error al mostrar lista de avisos"

        override fun eventName(): String = "GetAnnouncementList"

        override fun shouldDisplayProgressBar(): Boolean = true
    }
}
