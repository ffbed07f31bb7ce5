/*
 * Holds the arguments of the frequent visit detail screen and converts them to and from a Bundle
 * or a SavedStateHandle under the same string keys. visitType and visitId are required, and the
 * five String fields default to null. For visitType, each method checks at run time whether
 * VisitType is Parcelable or Serializable and stores or reads it through the matching path,
 * throwing UnsupportedOperationException otherwise. fromBundle and fromSavedStateHandle throw
 * IllegalArgumentException when visitType is missing or null or visitId is missing, and they read
 * an absent String key as null.
 */
package com.cydavia.syger_mobile.ui.main.fragments.visits.frequent_visits.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.cydavia.syger_mobile.models.VisitType
import java.io.Serializable

data class FrequentVisitsDetailFragmentArgs(
    val visitType: VisitType,
    val visitId: Int,
    val visitName: String? = null,
    val visitMat: String? = null,
    val visitProvider: String? = null,
    val visitColor: String? = null,
    val visitModel: String? = null
) : NavArgs {
    /**
     * Writes every field under its own property name so fromBundle can read it back. A null String
     * is still written, so its key is present but holds null.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is on the class, not on the value. An enum class takes the Serializable
        // branch, because java.lang.Enum implements Serializable.
        if (Parcelable::class.java.isAssignableFrom(VisitType::class.java)) {
            result.putParcelable("visitType", this.visitType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(VisitType::class.java)) {
            result.putSerializable("visitType", this.visitType as Serializable)
        } else {
            throw UnsupportedOperationException(VisitType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // visitId is a primitive int, so it is always written and fromBundle's missing-key error
        // cannot come from this method.
        result.putInt("visitId", this.visitId)
        result.putString("visitName", this.visitName)
        result.putString("visitMat", this.visitMat)
        result.putString("visitProvider", this.visitProvider)
        result.putString("visitColor", this.visitColor)
        result.putString("visitModel", this.visitModel)
        return result
    }

    /**
     * Mirrors toBundle for SavedStateHandle. set with a null String stores a null entry, so
     * contains still returns true for that key.
     */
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
        result.set("visitId", this.visitId)
        result.set("visitName", this.visitName)
        result.set("visitMat", this.visitMat)
        result.set("visitProvider", this.visitProvider)
        result.set("visitColor", this.visitColor)
        result.set("visitModel", this.visitModel)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FrequentVisitsDetailFragmentArgs {
            // Sets the class loader so a Parcelable or Serializable visitType can be rebuilt from
            // this package's classes.
            bundle.setClassLoader(FrequentVisitsDetailFragmentArgs::class.java.getClassLoader())
            val __visitType : VisitType?
            if (bundle.containsKey("visitType")) {
                if (Parcelable::class.java.isAssignableFrom(VisitType::class.java) ||
                        Serializable::class.java.isAssignableFrom(VisitType::class.java)) {
                    // Bundle.get returns Any?, so a value of another type under this key fails the
                    // cast with ClassCastException.
                    __visitType = bundle.get("visitType") as VisitType?
                } else {
                    throw UnsupportedOperationException(VisitType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected just like a missing key.
                if (__visitType == null) {
                    throw IllegalArgumentException("Argument \"visitType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"visitType\" is missing and does not have an android:defaultValue")
            }
            val __visitId : Int
            if (bundle.containsKey("visitId")) {
                // getInt returns 0 rather than throwing when the stored value is not an int, so a
                // wrongly typed visitId arrives as 0.
                __visitId = bundle.getInt("visitId")
            } else {
                throw IllegalArgumentException("Required argument \"visitId\" is missing and does not have an android:defaultValue")
            }
            val __visitName : String?
            if (bundle.containsKey("visitName")) {
                // A key present with a null value and an absent key both give null.
                __visitName = bundle.getString("visitName")
            } else {
                __visitName = null
            }
            val __visitMat : String?
            if (bundle.containsKey("visitMat")) {
                __visitMat = bundle.getString("visitMat")
            } else {
                __visitMat = null
            }
            val __visitProvider : String?
            if (bundle.containsKey("visitProvider")) {
                __visitProvider = bundle.getString("visitProvider")
            } else {
                __visitProvider = null
            }
            val __visitColor : String?
            if (bundle.containsKey("visitColor")) {
                __visitColor = bundle.getString("visitColor")
            } else {
                __visitColor = null
            }
            val __visitModel : String?
            if (bundle.containsKey("visitModel")) {
                __visitModel = bundle.getString("visitModel")
            } else {
                __visitModel = null
            }
            // Arguments are positional and must follow the constructor's declaration order.
            return FrequentVisitsDetailFragmentArgs(__visitType, __visitId, __visitName, __visitMat,
                    __visitProvider, __visitColor, __visitModel)
        }

        /**
         * There is no class loader step here; values come back as the objects that were stored.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FrequentVisitsDetailFragmentArgs {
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
            val __visitId : Int?
            if (savedStateHandle.contains("visitId")) {
                // Unlike the Bundle path, an explicit null is possible here, so visitId is read as
                // Int? and a null is rejected below.
                __visitId = savedStateHandle.get<Int>("visitId")
                if (__visitId == null) {
                    throw IllegalArgumentException("Argument \"visitId\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"visitId\" is missing and does not have an android:defaultValue")
            }
            val __visitName : String?
            if (savedStateHandle.contains("visitName")) {
                __visitName = savedStateHandle.get<String?>("visitName")
            } else {
                __visitName = null
            }
            val __visitMat : String?
            if (savedStateHandle.contains("visitMat")) {
                __visitMat = savedStateHandle.get<String?>("visitMat")
            } else {
                __visitMat = null
            }
            val __visitProvider : String?
            if (savedStateHandle.contains("visitProvider")) {
                __visitProvider = savedStateHandle.get<String?>("visitProvider")
            } else {
                __visitProvider = null
            }
            val __visitColor : String?
            if (savedStateHandle.contains("visitColor")) {
                __visitColor = savedStateHandle.get<String?>("visitColor")
            } else {
                __visitColor = null
            }
            val __visitModel : String?
            if (savedStateHandle.contains("visitModel")) {
                __visitModel = savedStateHandle.get<String?>("visitModel")
            } else {
                __visitModel = null
            }
            // __visitId is smart-cast to Int after the null check above, so it fits the non-null
            // constructor parameter.
            return FrequentVisitsDetailFragmentArgs(__visitType, __visitId, __visitName, __visitMat,
                    __visitProvider, __visitColor, __visitModel)
        }
    }
}
