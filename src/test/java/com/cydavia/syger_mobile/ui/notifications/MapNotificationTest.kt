/*
 * Writes a MapNotification into a Parcel, rewinds it and reads it back through CREATOR, expecting
 * a copy that is equal, including the null field.
 */
package com.cydavia.syger_mobile.ui.notifications

import android.app.Application
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MapNotificationTest {
    @Test
    fun aPushPayloadSurvivesTheParcelThatCarriesIt() {
        val sent = MapNotification("Visita", "Juan llegó", null, "t1", "OPEN", "ic", "42")
        val parcel = Parcel.obtain()
        sent.writeToParcel(parcel, 0)
        // Writing leaves the position at the end, so reading without the rewind would start past
        // the data.
        parcel.setDataPosition(0)
        assertEquals(sent, MapNotification.CREATOR.createFromParcel(parcel))
    }
}
