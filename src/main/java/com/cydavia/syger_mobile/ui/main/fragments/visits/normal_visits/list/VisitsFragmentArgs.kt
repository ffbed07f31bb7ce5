/*
 * Converts the visits screen's one navigation argument, visitType, to and from a Bundle or a
 * SavedStateHandle. toBundle and toSavedStateHandle write visitType under the key "visitType", as
 * a Parcelable or as a Serializable depending on a runtime check of the VisitType class.
 * fromBundle and fromSavedStateHandle read the same key back. A missing key yields
 * VisitType.NORMAL, the same as the constructor default, while a key that is present but holds
 * null throws IllegalArgumentException. Writers and readers must use the same key string for a
 * round trip to keep the value.
 */
package com.cydavia.syger_mobile.ui.main.fragments.visits.normal_visits.list

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.cydavia.syger_mobile.models.VisitType
import java.io.Serializable

data class VisitsFragmentArgs(
    val visitType: VisitType = VisitType.NORMAL
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type that implements both interfaces is stored as
        // Parcelable. If VisitType fits neither, nothing is put and an empty Bundle is returned,
        // which fromBundle then reads back as NORMAL.
        if (Parcelable::class.java.isAssignableFrom(VisitType::class.java)) {
            @Suppress("UNCHECKED_CAST")
            result.putParcelable("visitType", this.visitType as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(VisitType::class.java)) {
            result.putSerializable("visitType", this.visitType as Serializable?)
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(VisitType::class.java)) {
            @Suppress("UNCHECKED_CAST")
            result.set("visitType", this.visitType as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(VisitType::class.java)) {
            result.set("visitType", this.visitType as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VisitsFragmentArgs {
            // The class loader is set before any read so the Bundle can rebuild this app's
            // Parcelable or Serializable classes when it unpacks the stored value.
            bundle.classLoader = VisitsFragmentArgs::class.java.classLoader
            val __visitType : VisitType?
            if (bundle.containsKey("visitType")) {
                // Unlike the writers, the reader throws UnsupportedOperationException when
                // VisitType fits neither interface, but only when the key is present.
                if (Parcelable::class.java.isAssignableFrom(VisitType::class.java) ||
                        Serializable::class.java.isAssignableFrom(VisitType::class.java)) {
                    // A null stored under the key gets past containsKey, so it reaches the null
                    // check below instead of falling back to the default.
                    __visitType = bundle.get("visitType") as VisitType?
                    if (__visitType == null) {
                        throw IllegalArgumentException("Argument \"visitType\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(VisitType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // An absent key gives NORMAL, so an empty Bundle and one built from
                // VisitsFragmentArgs() produce equal args.
                __visitType = VisitType.NORMAL
            }
            return VisitsFragmentArgs(__visitType)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): VisitsFragmentArgs {
            val __visitType : VisitType?
            if (savedStateHandle.contains("visitType")) {
                if (Parcelable::class.java.isAssignableFrom(VisitType::class.java) ||
                        Serializable::class.java.isAssignableFrom(VisitType::class.java)) {
                    __visitType = savedStateHandle.get<VisitType?>("visitType")
                    if (__visitType == null) {
                        throw IllegalArgumentException("Argument \"visitType\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(VisitType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __visitType = VisitType.NORMAL
            }
            return VisitsFragmentArgs(__visitType)
        }
    }
}
