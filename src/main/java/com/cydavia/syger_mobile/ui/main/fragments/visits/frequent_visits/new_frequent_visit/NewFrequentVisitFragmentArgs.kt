/*
 * Carries the navigation arguments for the frequent-visit form and converts them to and from a
 * Bundle or a SavedStateHandle. visitType is the only required argument. The other eight are
 * optional nullable values that default to null. Writing and reading use the same string keys, so
 * a toBundle result read back by fromBundle rebuilds an equal set of values. A missing or null
 * visitType fails at read time with IllegalArgumentException. A VisitType class that is neither
 * Parcelable nor Serializable fails with UnsupportedOperationException in every conversion.
 */
package com.cydavia.syger_mobile.ui.main.fragments.visits.frequent_visits.new_frequent_visit

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.cydavia.syger_mobile.models.VisitType
import java.io.Serializable

/**
 * A caller only has to supply visitType; every other property falls back to null. visitDays is a
 * primitive IntArray, so it goes through the array-specific Bundle calls.
 */
data class NewFrequentVisitFragmentArgs(
    val visitType: VisitType,
    val visitProfilePhoto: String? = null,
    val visitName: String? = null,
    val visitMat: String? = null,
    val visitProvider: String? = null,
    val visitColor: String? = null,
    val visitModel: String? = null,
    val visitDays: IntArray? = null,
    val visitId: String? = null
) : NavArgs {
    /**
     * Every key is written, even when its value is null, so the Bundle always contains all nine
     * keys.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // The branch is picked from the VisitType class, not from the value. Parcelable is tested
        // first, so a type implementing both interfaces is stored as Parcelable. If VisitType is a
        // Kotlin enum, it reaches the Serializable branch through java.lang.Enum, unless it also
        // implements Parcelable.
        if (Parcelable::class.java.isAssignableFrom(VisitType::class.java)) {
            result.putParcelable("visitType", this.visitType as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(VisitType::class.java)) {
            result.putSerializable("visitType", this.visitType as Serializable?)
        } else {
            // Reached only when VisitType implements neither interface; nothing is written in that
            // case.
            throw UnsupportedOperationException(VisitType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // putString with a null value still stores the key. On read, containsKey is then true and
        // getString returns null.
        result.putString("visitProfilePhoto", this.visitProfilePhoto)
        result.putString("visitName", this.visitName)
        result.putString("visitMat", this.visitMat)
        result.putString("visitProvider", this.visitProvider)
        result.putString("visitColor", this.visitColor)
        result.putString("visitModel", this.visitModel)
        result.putIntArray("visitDays", this.visitDays)
        result.putString("visitId", this.visitId)
        return result
    }

    /**
     * Uses the same keys and the same type test as toBundle, so fromSavedStateHandle can read the
     * result back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(VisitType::class.java)) {
            result.set("visitType", this.visitType as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(VisitType::class.java)) {
            result.set("visitType", this.visitType as Serializable?)
        } else {
            throw UnsupportedOperationException(VisitType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("visitProfilePhoto", this.visitProfilePhoto)
        result.set("visitName", this.visitName)
        result.set("visitMat", this.visitMat)
        result.set("visitProvider", this.visitProvider)
        result.set("visitColor", this.visitColor)
        result.set("visitModel", this.visitModel)
        // The IntArray is stored as the same array object; no copy is made here.
        result.set("visitDays", this.visitDays)
        result.set("visitId", this.visitId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NewFrequentVisitFragmentArgs {
            // The class loader must be set before any value is read. Otherwise a Parcelable or
            // Serializable VisitType from the app's own classes may fail to resolve while
            // unparcelling.
            bundle.classLoader = NewFrequentVisitFragmentArgs::class.java.classLoader
            // Only the presence of the key is checked here; a null value under it is caught below.
            if (bundle.containsKey("visitType")) {
                var visitType : VisitType?
                if (Parcelable::class.java.isAssignableFrom(VisitType::class.java) ||
                    Serializable::class.java.isAssignableFrom(VisitType::class.java)) {
                    // The untyped get is cast to VisitType?. A value of another class under this
                    // key would throw ClassCastException instead of the argument errors below.
                    visitType = bundle.get("visitType") as VisitType?
                    if (visitType == null) {
                        throw IllegalArgumentException("Argument \"visitType\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(VisitType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // For each optional key, an absent key and a present key holding null both yield
                // null. For example, a Bundle with only visitType gives eight null properties.
                return NewFrequentVisitFragmentArgs(
                    visitType = visitType,
                    visitProfilePhoto =  if(bundle.containsKey("visitProfilePhoto")) bundle.getString("visitProfilePhoto") else null,
                    visitName =  if(bundle.containsKey("visitName")) bundle.getString("visitName") else null,
                    visitMat = if(bundle.containsKey("visitMat")) bundle.getString("visitMat") else null,
                    visitProvider = if(bundle.containsKey("visitProvider")) bundle.getString("visitProvider") else null,
                    visitColor = if(bundle.containsKey("visitColor")) bundle.getString("visitColor") else null,
                    visitModel = if(bundle.containsKey("visitModel")) bundle.getString("visitModel") else null,
                    visitDays = if(bundle.containsKey("visitDays")) bundle.getIntArray("visitDays") else null,
                    visitId = if(bundle.containsKey("visitId")) bundle.getString("visitId") else null
                )
            } else {
                throw IllegalArgumentException("Required argument \"visitType\" is missing and does not have an android:defaultValue")
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NewFrequentVisitFragmentArgs {
            // Mirrors fromBundle but skips the class-loader step, since a SavedStateHandle holds
            // objects rather than parcelled data.
            var visitType: VisitType?
            if (savedStateHandle.contains("visitType")) {
                if (!Parcelable::class.java.isAssignableFrom(VisitType::class.java) && !Serializable::class.java.isAssignableFrom(VisitType::class.java)) {
                    throw UnsupportedOperationException(VisitType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    // The typed get infers VisitType? from the declared local variable.
                    visitType = savedStateHandle["visitType"]
                    if (visitType == null) {
                        throw IllegalArgumentException("Argument \"visitType\" is marked as non-null but was passed a null value")
                    } else {
                        // Each optional value is read with an inferred type; a stored value of the
                        // wrong class would throw ClassCastException when assigned.
                        return NewFrequentVisitFragmentArgs(
                                visitType = visitType,
                                visitProfilePhoto =  if(savedStateHandle.contains("visitProfilePhoto")) savedStateHandle["visitProfilePhoto"]  else null,
                                visitName =  if(savedStateHandle.contains("visitName")) savedStateHandle["visitName"]  else null,
                                visitMat =  if(savedStateHandle.contains("visitMat")) savedStateHandle["visitMat"]  else null,
                                visitProvider =  if(savedStateHandle.contains("visitProvider")) savedStateHandle["visitProvider"]  else null,
                                visitColor =  if(savedStateHandle.contains("visitColor")) savedStateHandle["visitColor"]  else null,
                                visitModel =  if(savedStateHandle.contains("visitModel")) savedStateHandle["visitModel"]  else null,
                                visitDays =  if(savedStateHandle.contains("visitDays")) savedStateHandle["visitDays"]  else null,
                                visitId =  if(savedStateHandle.contains("visitId")) savedStateHandle["visitId"]  else null
                        )
                    }
                }
            } else {
                // Same failure as fromBundle when the handle lacks the visitType key.
                throw IllegalArgumentException("Required argument \"visitType\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
