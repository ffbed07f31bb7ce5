/*
 * Builds the navigation action from home to categories, putting the type string into the argument
 * Bundle under the key "type".
 */
package com.cydavia.syger_mobile.ui.main.fragments.home

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cydavia.syger_mobile.R

class HomeFragmentDirections private constructor() {
    /**
     * Private, so the only way to get one is actionToCategories.
     */
    private data class ActionToCategories(
        val type: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_to_categories

        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read of arguments.
                val result = Bundle()
                result.putString("type", this.type)
                return result
            }
    }

    companion object {
        fun actionToCategories(type: String): NavDirections = ActionToCategories(type)
    }
}
