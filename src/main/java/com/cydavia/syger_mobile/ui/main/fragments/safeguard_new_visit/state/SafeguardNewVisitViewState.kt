/*
 * Parcelable state of the guard's new-visit form: the list of domicilios and the typed fields.
 * identificacion and plates are kept as Uri values.
 */
package com.cydavia.syger_mobile.ui.main.fragments.safeguard_new_visit.state

import android.net.Uri
import android.os.Parcelable
import com.cydavia.syger_mobile.models.CatalogoDomicilios
import com.cydavia.syger_mobile.models.Residente
import kotlinx.parcelize.Parcelize

@Parcelize
data class SafeguardNewVisitViewState(
    var domicilios: ArrayList<CatalogoDomicilios>? = null,
    var safeguardNewVisitFields: SafeguardNewVisitFields = SafeguardNewVisitFields()
) : Parcelable {

    /**
     * Every field is nullable with a null default, so an empty SafeguardNewVisitFields() stands
     * for an untouched form.
     */
    @Parcelize
    data class SafeguardNewVisitFields(
        var spinnerPosition: Int? = null,
        var residente: Residente? = null,
        var visitante: String? = null,
        var marbete: String? = null,
        var placas: String? = null,
        var color: String? = null,
        var model: String? = null,
        var passengers: String? = null,
        var provider: String? = null,
        var identificacion: Uri? = null,
        var plates: Uri? = null
    ) : Parcelable
}
