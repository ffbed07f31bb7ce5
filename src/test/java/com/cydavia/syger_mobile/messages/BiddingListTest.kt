/*
 * Checks only that the bidding drawer item, opened by a logged-in user, reaches its own
 * destination.
 */
package com.cydavia.syger_mobile.messages

import com.cydavia.syger_mobile.R
import org.junit.Test

class BiddingListTest : MessagesAreaTest() {

    @Test
    fun biddingScreenOpensFromTheDrawer() {
        open(R.id.nav_biddingListFragment)
        waitUntil("bidding screen") { destination() == R.id.nav_biddingListFragment }
    }
}
