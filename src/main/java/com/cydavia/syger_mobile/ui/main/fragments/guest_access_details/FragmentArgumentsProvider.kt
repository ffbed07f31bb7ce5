/*
 * Supplies a fragment's arguments Bundle on demand as a function, throwing IllegalStateException
 * when the fragment has none.
 */
package com.cydavia.syger_mobile.ui.main.fragments.guest_access_details

import android.os.Bundle

import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        return fragment.arguments
            ?: throw IllegalStateException("Fragment ${fragment} has null arguments")
    }
}
