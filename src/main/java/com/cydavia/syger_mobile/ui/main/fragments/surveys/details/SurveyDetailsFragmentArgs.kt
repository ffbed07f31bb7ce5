/*
 * Carries the survey details screen's single Survey argument between a Bundle or SavedStateHandle
 * and a typed object. toBundle and toSavedStateHandle store it under the key "survey", and
 * fromBundle and fromSavedStateHandle read that same key back, so writers and readers must agree
 * on it. Reading throws IllegalArgumentException when the key is absent or holds null, and every
 * method throws UnsupportedOperationException if Survey is neither Parcelable nor Serializable.
 */
package com.cydavia.syger_mobile.ui.main.fragments.surveys.details

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.cydavia.syger_mobile.models.Survey
import java.io.Serializable

data class SurveyDetailsFragmentArgs(
  val survey: Survey
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The test is on the Survey class, not the instance, and Parcelable is tried first, so a
    // Survey implementing both interfaces is stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(Survey::class.java)) {
      result.putParcelable("survey", this.survey as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Survey::class.java)) {
      result.putSerializable("survey", this.survey as Serializable)
    } else {
      // Reached only when Survey implements neither interface; no Bundle is returned then.
      throw UnsupportedOperationException(Survey::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Survey::class.java)) {
      // Same key and same Parcelable-first order as toBundle, so either container reads back
      // identically.
      result.set("survey", this.survey as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Survey::class.java)) {
      result.set("survey", this.survey as Serializable)
    } else {
      throw UnsupportedOperationException(Survey::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SurveyDetailsFragmentArgs {
      // Setting the class loader lets the Bundle find the Survey class when it unpacks the stored
      // object.
      bundle.setClassLoader(SurveyDetailsFragmentArgs::class.java.classLoader)
      val __survey : Survey?
      if (bundle.containsKey("survey")) {
        if (Parcelable::class.java.isAssignableFrom(Survey::class.java) ||
            Serializable::class.java.isAssignableFrom(Survey::class.java)) {
          // bundle.get returns the value whichever put method stored it, so one cast covers both
          // the Parcelable and Serializable branches.
          __survey = bundle.get("survey") as Survey?
          if (__survey == null) {
            throw IllegalArgumentException("Argument \"survey\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(Survey::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"survey\" is missing and does not have an android:defaultValue")
      }
      // Every path that leaves __survey null has thrown, so it is non-null here.
      return SurveyDetailsFragmentArgs(__survey)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SurveyDetailsFragmentArgs {
      val __survey : Survey?
      if (savedStateHandle.contains("survey")) {
        if (Parcelable::class.java.isAssignableFrom(Survey::class.java) ||
            Serializable::class.java.isAssignableFrom(Survey::class.java)) {
          // Unlike fromBundle, no class loader is set before this read.
          __survey = savedStateHandle.get<Survey?>("survey")
          if (__survey == null) {
            throw IllegalArgumentException("Argument \"survey\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(Survey::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"survey\" is missing and does not have an android:defaultValue")
      }
      return SurveyDetailsFragmentArgs(__survey)
    }
  }
}
