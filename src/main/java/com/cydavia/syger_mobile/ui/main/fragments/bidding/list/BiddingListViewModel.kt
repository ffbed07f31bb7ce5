package com.cydavia.syger_mobile.ui.main.fragments.bidding.list

import androidx.lifecycle.ViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

/**
 * The bidding list's view model: it holds nothing yet, like BiddingListViewState.
 */
@HiltViewModel
class BiddingListViewModel @Inject constructor() : ViewModel()
