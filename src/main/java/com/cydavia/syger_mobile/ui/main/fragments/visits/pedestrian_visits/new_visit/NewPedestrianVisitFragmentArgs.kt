/*
 * Carries the single required visitType navigation argument for the new pedestrian visit screen
 * and converts it to and from a Bundle or a SavedStateHandle under the key "visitType". Both the
 * write methods and the read methods check VisitType's class at run time, choosing Parcelable
 * before Serializable, so a value written by one side is read back under the same key by the
 * other. Reading fails with IllegalArgumentException when the key is absent or holds null, and
 * with UnsupportedOperationException when VisitType is neither Parcelable nor Serializable.
 */
package com.cydavia.syger_mobile.ui.main.fragments.visits.pedestrian_visits.new_visit

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.cydavia.syger_mobile.models.VisitType
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class NewPedestrianVisitFragmentArgs(
    val visitType: VisitType
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a VisitType that implemented both would be stored as
        // Parcelable. The check is on the class rather than the instance, so every call takes the
        // same branch.
        if (Parcelable::class.java.isAssignableFrom(VisitType::class.java)) {
            result.putParcelable("visitType", this.visitType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(VisitType::class.java)) {
            result.putSerializable("visitType", this.visitType as Serializable)
        } else {
            // Reaching here means the type cannot be put into a Bundle at all, so the call fails
            // instead of returning a Bundle without the argument.
            throw UnsupportedOperationException(VisitType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Uses the same key and the same branch order as toBundle, so fromSavedStateHandle can read
     * back what this writes.
     */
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
        fun fromBundle(bundle: Bundle): NewPedestrianVisitFragmentArgs {
            // Sets the class loader so the bundle can unmarshal the app's VisitType class when it
            // reads the stored value.
            bundle.setClassLoader(NewPedestrianVisitFragmentArgs::class.java.classLoader)
            // Declared without a value; every path below either assigns it or throws, so it is
            // known to be non-null at the return.
            val __visitType : VisitType?
            if (bundle.containsKey("visitType")) {
                if (Parcelable::class.java.isAssignableFrom(VisitType::class.java) ||
                        Serializable::class.java.isAssignableFrom(VisitType::class.java)) {
                    // A plain get with a cast serves both storage forms, since the branch only
                    // proves the class is storable. A stored value of another type fails the cast
                    // with ClassCastException.
                    __visitType = bundle.get("visitType") as VisitType?
                } else {
                    throw UnsupportedOperationException(VisitType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected, because the property is
                // non-null.
                if (__visitType == null) {
                    throw IllegalArgumentException("Argument \"visitType\" is marked as non-null but was passed a null value.")
                }
            } else {
                // There is no default value, so a missing key is an error rather than a fallback.
                throw IllegalArgumentException("Required argument \"visitType\" is missing and does not have an android:defaultValue")
            }
            return NewPedestrianVisitFragmentArgs(__visitType)
        }

        /**
         * Applies the same checks as fromBundle but reads from a SavedStateHandle, which needs no
         * class loader setup.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                NewPedestrianVisitFragmentArgs {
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
            return NewPedestrianVisitFragmentArgs(__visitType)
        }
    }
}
