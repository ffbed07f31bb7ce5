/*
 * Loads the announcement list through AnnouncementsRepositoryImpl and merges each reply's list
 * into the current view state.
 */
package com.cydavia.syger_mobile.ui.main.fragments.announcement.list

import com.cydavia.syger_mobile.repository.AnnouncementsRepository.AnnouncementsRepositoryImpl
import com.cydavia.syger_mobile.ui.BaseViewModel
import com.cydavia.syger_mobile.ui.main.fragments.announcement.list.state.AnnouncementStateEvent
import com.cydavia.syger_mobile.ui.main.fragments.announcement.list.state.AnnouncementViewState
import com.cydavia.syger_mobile.util.StateEvent

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class AnnouncementViewModel
@Inject
constructor(private val announcementsRepository: AnnouncementsRepositoryImpl) : BaseViewModel<AnnouncementViewState>() {

    // Only the list is copied from the reply, onto the current state or a new one, so any other
    // fields the screen holds are kept.
    override fun handleNewData(data: AnnouncementViewState) {
        val update = getCurrentViewStateOrNew()
        update.announcementFields.announcementList = data.announcementFields.announcementList
        setViewState(update)
    }

    override fun setStateEvent(stateEvent: StateEvent) {
        val job = when (stateEvent) {
            is AnnouncementStateEvent.GetAnnouncementList -> announcementsRepository.getAnnouncementsList(stateEvent)
            else -> emitInvalidStateEvent(stateEvent)
        }
        // A repeated GetAnnouncementList is dropped while the first is still active.
        launchJob(stateEvent, job)
    }

    override fun initNewViewState(): AnnouncementViewState = AnnouncementViewState()
}
