/*
 * Reads the required type argument from a navigation Bundle.
 */
package com.cydavia.syger_mobile.ui.main.fragments.categories

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The arguments of categoriesFragment: type is "NEWS" or "ACCOUNT".
 */
data class CategoriesFragmentArgs(
    val type: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CategoriesFragmentArgs {
            bundle.setClassLoader(CategoriesFragmentArgs::class.java.classLoader)
            // A missing or null "type" throws IllegalArgumentException rather than giving a
            // default.
            val type = bundle.getString("type")
                ?: throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            return CategoriesFragmentArgs(type)
        }
    }
}
