/*
 * Callback invoked with the Joda DateTime that a horizontal date picker selected.
 */
package tech.zalnonex.oca.internal.utils.horizontal_picker

import org.joda.time.DateTime

interface DatePickerListener {
    fun onDateSelected(dateSelected: DateTime)
}
