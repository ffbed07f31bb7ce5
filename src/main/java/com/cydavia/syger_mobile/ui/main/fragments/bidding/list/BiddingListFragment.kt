package com.cydavia.syger_mobile.ui.main.fragments.bidding.list

import androidx.fragment.app.Fragment

import com.cydavia.syger_mobile.R

/**
 * The bidding list screen of the drawer: an empty screen, as its view model and view state hold
 * nothing.
 */
class BiddingListFragment : Fragment(R.layout.fragment_bidding_list)
