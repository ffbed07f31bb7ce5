/*
 * Carries one required VisitType value to and from a navigation destination by storing it under
 * the "visitType" key in a Bundle or a SavedStateHandle. The two write methods check VisitType's
 * class at runtime to choose Parcelable or Serializable storage. The two read methods accept
 * either form and cast back. Reading throws IllegalArgumentException when the key is absent or
 * holds null. All four methods throw UnsupportedOperationException when VisitType is neither
 * Parcelable nor Serializable.
 */
package com.cydavia.syger_mobile.ui.main.fragments.visits.frequent_visits.list

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.cydavia.syger_mobile.models.VisitType
import java.io.Serializable

data class FrequentVisitsFragmentArgs(
    val visitType: VisitType
) : NavArgs {
    /**
     * The suppression covers the cast below, which the compiler cannot prove; the runtime branch
     * check is what makes the cast hold.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type implementing both is stored as Parcelable. An enum
        // that is not Parcelable lands in the Serializable branch, because every Java enum is
        // Serializable.
        if (Parcelable::class.java.isAssignableFrom(VisitType::class.java)) {
            result.putParcelable("visitType", this.visitType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(VisitType::class.java)) {
            result.putSerializable("visitType", this.visitType as Serializable)
        } else {
            throw UnsupportedOperationException(VisitType::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(VisitType::class.java)) {
            result.set("visitType", this.visitType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(VisitType::class.java)) {
            result.set("visitType", this.visitType as Serializable)
        } else {
            throw UnsupportedOperationException(VisitType::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FrequentVisitsFragmentArgs {
            // The Bundle needs this app's class loader to rebuild a parcelled VisitType when it
            // reads the value back.
            bundle.classLoader = FrequentVisitsFragmentArgs::class.java.classLoader
            val __visitType : VisitType?
            if (bundle.containsKey("visitType")) {
                if (Parcelable::class.java.isAssignableFrom(VisitType::class.java) ||
                        Serializable::class.java.isAssignableFrom(VisitType::class.java)) {
                    // Bundle.get returns the value however it was stored, so one cast serves both
                    // branches.
                    __visitType = bundle.get("visitType") as VisitType?
                } else {
                    throw UnsupportedOperationException(VisitType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null counts as an error, like a missing key,
                // because visitType is non-null.
                if (__visitType == null) {
                    throw IllegalArgumentException("Argument \"visitType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"visitType\" is missing and does not have an android:defaultValue")
            }
            return FrequentVisitsFragmentArgs(__visitType)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FrequentVisitsFragmentArgs {
            val __visitType : VisitType?
            if (savedStateHandle.contains("visitType")) {
                if (Parcelable::class.java.isAssignableFrom(VisitType::class.java) ||
                        Serializable::class.java.isAssignableFrom(VisitType::class.java)) {
                    __visitType = savedStateHandle.get<VisitType?>("visitType")
                } else {
                    throw UnsupportedOperationException(VisitType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__visitType == null) {
                    throw IllegalArgumentException("Argument \"visitType\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"visitType\" is missing and does not have an android:defaultValue")
            }
            // Every missing or null path has already thrown, so __visitType is non-null here.
            return FrequentVisitsFragmentArgs(__visitType)
        }
    }
}
