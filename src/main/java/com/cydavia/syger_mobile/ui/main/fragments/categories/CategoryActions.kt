/*
 * Events the categories view model posts: options to show, or a failure message.
 */
package com.cydavia.syger_mobile.ui.main.fragments.categories

sealed class CategoryActions {
    class ShowOptions(val options: IntArray) : CategoryActions()
    class FinishByEmptyOrError(val message: String) : CategoryActions()
}
