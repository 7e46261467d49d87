/*
 * Lets the category sheet report chosen ids or a reset.
 */
package tech.zalnonex.oca.internal.ui.main.child._hr.hr_allowances.card

interface OnAllowanceFilterListener {
    fun onCategoriesFilterChosen(categories: String)
    fun onFilterReset()
}
