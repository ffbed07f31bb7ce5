package com.cydavia.syger_mobile.ui.main.fragments.bidding.list.state

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * View state of the bidding list, parcelable so it can be kept across config changes.
 */
@Parcelize
class BiddingListViewState : Parcelable
