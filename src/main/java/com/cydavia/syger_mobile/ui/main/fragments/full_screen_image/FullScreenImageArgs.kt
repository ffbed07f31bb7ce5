/*
 * Carries four optional image references to the full-screen image screen and converts them to and
 * from a Bundle or a SavedStateHandle. The to methods write each property under a fixed string key
 * and the from methods read the same keys back, so writer and reader keys must stay identical for
 * a round trip to return equal args. The keys mix snake_case for the payment and identification
 * values with the bare property names for the two url values, and must be used exactly as written.
 */
package com.cydavia.syger_mobile.ui.main.fragments.full_screen_image

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Every field defaults to null, so any subset may be supplied, and as a data class two instances
 * with the same four values compare equal.
 */
data class FullScreenImageArgs(
    val keyPaymentPhoto: String? = null,
    val urlAnnouncmentPhoto: String? = null,
    val keyIdentificationPhoto: String? = null,
    val urlSuggestionPhoto: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // putString stores the key even when the value is null, so fromBundle finds the key and
        // reads null back.
        result.putString("key_payment_photo", this.keyPaymentPhoto)
        result.putString("urlAnnouncmentPhoto", this.urlAnnouncmentPhoto)
        result.putString("key_identification_photo", this.keyIdentificationPhoto)
        result.putString("urlSuggestionPhoto", this.urlSuggestionPhoto)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // Uses the same keys as toBundle, so either container is read back by its matching from
        // method.
        result.set("key_payment_photo", this.keyPaymentPhoto)
        result.set("urlAnnouncmentPhoto", this.urlAnnouncmentPhoto)
        result.set("key_identification_photo", this.keyIdentificationPhoto)
        result.set("urlSuggestionPhoto", this.urlSuggestionPhoto)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FullScreenImageArgs {
            // Sets the bundle's class loader before any value is read from it.
            bundle.classLoader = FullScreenImageArgs::class.java.classLoader
            val __key_payment_photo : String?
            if (bundle.containsKey("key_payment_photo")) {
                // A missing key and a key holding null both end in null; for example, a bundle
                // holding only "urlSuggestionPhoto" = "x" yields FullScreenImageArgs(null, null,
                // null, "x").
                __key_payment_photo = bundle.getString("key_payment_photo")
            } else {
                __key_payment_photo = null
            }
            val __urlAnnouncmentPhoto : String?
            if (bundle.containsKey("urlAnnouncmentPhoto")) {
                __urlAnnouncmentPhoto = bundle.getString("urlAnnouncmentPhoto")
            } else {
                __urlAnnouncmentPhoto = null
            }
            val __key_identification_photo : String?
            if (bundle.containsKey("key_identification_photo")) {
                __key_identification_photo = bundle.getString("key_identification_photo")
            } else {
                __key_identification_photo = null
            }
            val __urlSuggestionPhoto : String?
            if (bundle.containsKey("urlSuggestionPhoto")) {
                __urlSuggestionPhoto = bundle.getString("urlSuggestionPhoto")
            } else {
                __urlSuggestionPhoto = null
            }
            return FullScreenImageArgs(__key_payment_photo, __urlAnnouncmentPhoto, __key_identification_photo,
                    __urlSuggestionPhoto)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FullScreenImageArgs {
            val __key_payment_photo : String?
            if (savedStateHandle.contains("key_payment_photo")) {
                __key_payment_photo = savedStateHandle["key_payment_photo"]
            } else {
                __key_payment_photo = null
            }
            val __urlAnnouncmentPhoto : String?
            if (savedStateHandle.contains("urlAnnouncmentPhoto")) {
                __urlAnnouncmentPhoto = savedStateHandle["urlAnnouncmentPhoto"]
            } else {
                __urlAnnouncmentPhoto = null
            }
            val __key_identification_photo : String?
            if (savedStateHandle.contains("key_identification_photo")) {
                __key_identification_photo = savedStateHandle["key_identification_photo"]
            } else {
                __key_identification_photo = null
            }
            val __urlSuggestionPhoto : String?
            if (savedStateHandle.contains("urlSuggestionPhoto")) {
                __urlSuggestionPhoto = savedStateHandle["urlSuggestionPhoto"]
            } else {
                __urlSuggestionPhoto = null
            }
            // Arguments are positional and must follow constructor order: payment, announcement,
            // identification, suggestion.
            return FullScreenImageArgs(__key_payment_photo, __urlAnnouncmentPhoto, __key_identification_photo,
                    __urlSuggestionPhoto)
        }
    }
}
