/*
 * Holds the screen's state as Parcelable data classes, so it can be written into a Bundle. The
 * nested fields class keeps one nullable value per form input.
 */
package com.cydavia.syger_mobile.ui.main.fragments.visits.frequent_visits.new_frequent_visit.state

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NewFrequentVisitViewState(
    var qrCodeImage: String? = null,
    var newFrequentVisitFields: NewFrequentVisitFields = NewFrequentVisitFields()
): Parcelable {


    /**
     * Every field defaults to null, so a fresh instance stands for an empty form. The image is
     * kept as a Uri, not the multipart part the events carry.
     */
    @Parcelize
    data class NewFrequentVisitFields(
        var newFrequentVisitName:String? = null,
        var newFrequentVisitModel:String?=null,
        var newFrequentVisitMat:String? = null,
        var newFrequentVisitProvider:String? = null,
        var newFrequentVisitColor:String? = null,
        var newFrequentVisitImage: Uri? = null,
        var selectedDays:List<Int>? = null,

        ): Parcelable
}
