package tech.zalnonex.oca.internal.utils.horizontal_picker

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import tech.zalnonex.oca.internal.databinding.HorizontalPickerBinding

/**
 * Date picker made of a month title, an optional "today" button and a horizontal strip of days.
 * Configure it with the setters, then call initialize(); the picked day is reported to the
 * listener, both when tapped and when set through setDate.
 */
class HorizontalPicker : LinearLayout {

    private var listener: DatePickerListener? = null
    private var days = DEFAULT_DAYS
    private var offset = DEFAULT_OFFSET
    private var dateSelectedColor = Color.DKGRAY
    private var dateSelectedTextColor = Color.WHITE
    private var todayDateBackgroundColor = Color.LTGRAY
    private var unselectedDayTextColor = Color.BLACK
    private var dayOfWeekTextColor = Color.GRAY
    private var showTodayButton = true

    private var binding: HorizontalPickerBinding? = null
    private val monthFormat = DateTimeFormat.forPattern("MMMM yyyy")

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun setListener(listener: DatePickerListener): HorizontalPicker {
        this.listener = listener
        return this
    }

    /** Number of days in the strip. */
    fun setDays(days: Int): HorizontalPicker {
        this.days = days
        return this
    }

    /** How many days before today the strip starts. */
    fun setOffset(offset: Int): HorizontalPicker {
        this.offset = offset
        return this
    }

    fun setDateSelectedColor(color: Int): HorizontalPicker {
        dateSelectedColor = color
        return this
    }

    fun setDateSelectedTextColor(color: Int): HorizontalPicker {
        dateSelectedTextColor = color
        return this
    }

    fun setTodayDateBackgroundColor(color: Int): HorizontalPicker {
        todayDateBackgroundColor = color
        return this
    }

    fun setUnselectedDayTextColor(color: Int): HorizontalPicker {
        unselectedDayTextColor = color
        return this
    }

    fun setDayOfWeekTextColor(color: Int): HorizontalPicker {
        dayOfWeekTextColor = color
        return this
    }

    fun showTodayButton(show: Boolean): HorizontalPicker {
        showTodayButton = show
        return this
    }

    /**
     * Builds the picker from the values set so far. Calling it again rebuilds it.
     */
    fun initialize() {
        removeAllViews()
        orientation = VERTICAL
        val b = HorizontalPickerBinding.inflate(LayoutInflater.from(context), this, true)
        binding = b

        b.tvToday.visibility = if (showTodayButton) View.VISIBLE else View.GONE
        b.tvToday.setOnClickListener { setDate(DateTime.now()) }

        b.rvDays.initialize(
            days, offset,
            dateSelectedColor, dateSelectedTextColor, todayDateBackgroundColor,
            unselectedDayTextColor, dayOfWeekTextColor
        ) { date -> onDaySelected(date) }
    }

    /**
     * Selects the day of date, as if it had been tapped. Has no effect before initialize().
     */
    fun setDate(date: DateTime) {
        binding?.rvDays?.selectDate(date)
    }

    private fun onDaySelected(date: DateTime) {
        binding?.tvMonth?.text = monthFormat.print(date)
        listener?.onDateSelected(date)
    }

    companion object {
        private const val DEFAULT_DAYS = 120
        private const val DEFAULT_OFFSET = 7
    }
}
