/*
 * Holds the single navigation argument this list screen receives, a VisitType that defaults to
 * NORMAL, and moves it to and from a Bundle or a SavedStateHandle under the key "visitType". The
 * writers and the readers must use the same key and check the same Parcelable-then-Serializable
 * order, or a stored value will not be found when it is read back. When the key is absent, reading
 * falls back to NORMAL. When the key is present with a null value, reading throws.
 */
package com.cydavia.syger_mobile.ui.main.fragments.visits.pedestrian_visits.list

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.cydavia.syger_mobile.models.VisitType
import java.io.Serializable

data class PedestrianVisitsListFragmentArgs(
    val visitType: VisitType = VisitType.NORMAL
) : NavArgs {
    /**
     * Builds a new Bundle on each call. It is stored with putParcelable when VisitType implements
     * Parcelable, otherwise with putSerializable when it implements Serializable. If it implements
     * neither, nothing is written, so fromBundle on the result returns NORMAL.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(VisitType::class.java)) {
            result.putParcelable("visitType", this.visitType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(VisitType::class.java)) {
            result.putSerializable("visitType", this.visitType as Serializable)
        }
        return result
    }

    /**
     * Mirrors toBundle's branch order, but writes into a new SavedStateHandle so the argument can
     * be read back through fromSavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(VisitType::class.java)) {
            result.set("visitType", this.visitType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(VisitType::class.java)) {
            result.set("visitType", this.visitType as Serializable)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PedestrianVisitsListFragmentArgs {
            // Sets the Bundle's class loader to this class's loader so that a Parcelable or
            // Serializable value can be rebuilt with the app's classes when it is read.
            bundle.classLoader = com.cydavia.syger_mobile.ui.main.fragments.visits.pedestrian_visits.list.PedestrianVisitsListFragmentArgs::class.java.classLoader
            val __visitType : VisitType
            if (bundle.containsKey("visitType")) {
                if (Parcelable::class.java.isAssignableFrom(VisitType::class.java) ||
                        Serializable::class.java.isAssignableFrom(VisitType::class.java)) {
                    // A key stored with a null value fails here instead of falling back to the
                    // default. Only a missing key gives NORMAL.
                    __visitType = bundle.get("visitType") as VisitType? ?:
                        throw IllegalArgumentException("Argument \"visitType\" is marked as non-null " +
                            "but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(VisitType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key is not an error. It yields the same default as the constructor
                // parameter.
                __visitType = VisitType.NORMAL
            }
            return com.cydavia.syger_mobile.ui.main.fragments.visits.pedestrian_visits.list.PedestrianVisitsListFragmentArgs(__visitType)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                PedestrianVisitsListFragmentArgs {
            val __visitType : VisitType?
            if (savedStateHandle.contains("visitType")) {
                if (Parcelable::class.java.isAssignableFrom(VisitType::class.java) ||
                        Serializable::class.java.isAssignableFrom(VisitType::class.java)) {
                    // Reading from the handle uses the same checks as fromBundle. A null here also
                    // throws IllegalArgumentException rather than using the default.
                    __visitType = savedStateHandle.get<VisitType>("visitType")
                    if (__visitType == null) {
                        throw IllegalArgumentException("Argument \"visitType\" is marked as non-null " +
                            "but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(VisitType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __visitType = VisitType.NORMAL
            }
            return com.cydavia.syger_mobile.ui.main.fragments.visits.pedestrian_visits.list.PedestrianVisitsListFragmentArgs(__visitType)
        }
    }
}
