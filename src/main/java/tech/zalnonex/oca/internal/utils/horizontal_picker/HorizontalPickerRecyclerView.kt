/*
 * Shows a horizontally scrolling strip of consecutive calendar days, each item a seventh of the
 * view's width, counted from firstDay. initialize must run first: it sets the range, colours and
 * callback and installs a horizontal LinearLayoutManager and DaysAdapter; until then dayCount is
 * 0, so select ignores every position. positionOf and dayAt convert both ways relative to
 * firstDay, so moving firstDay shifts every item. Every selection, by tap or selectDate, goes
 * through select, which redraws the old and new items, centres the new one and invokes the
 * callback.
 */
package tech.zalnonex.oca.internal.utils.horizontal_picker

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.format.DateTimeFormat
import tech.zalnonex.oca.internal.databinding.ItemDayBinding

/**
 * Horizontal strip of consecutive days, VISIBLE_DAYS of them across the width. A tapped day
 * becomes the selected one, is moved to the middle of the strip and is reported through
 * onDaySelected. Today and the selected day are drawn on coloured backgrounds.
 */
class HorizontalPickerRecyclerView : RecyclerView {

    /**
     * Start of the range at midnight; position n shows firstDay plus n days.
     */
    private var firstDay: DateTime = DateTime.now().withTimeAtStartOfDay()
    private var dayCount = 0
    /**
     * NO_POSITION (-1) means nothing is selected; select checks for it before redrawing a previous
     * item.
     */
    private var selectedPosition = NO_POSITION

    private var dateSelectedColor = Color.DKGRAY
    private var dateSelectedTextColor = Color.WHITE
    private var todayDateBackgroundColor = Color.LTGRAY
    private var unselectedDayTextColor = Color.BLACK
    private var dayOfWeekTextColor = Color.GRAY

    private var onDaySelected: ((DateTime) -> Unit)? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Shows days days, the first of them offset days before today.
     */
    fun initialize(
        days: Int,
        offset: Int,
        dateSelectedColor: Int,
        dateSelectedTextColor: Int,
        todayDateBackgroundColor: Int,
        unselectedDayTextColor: Int,
        dayOfWeekTextColor: Int,
        onDaySelected: (DateTime) -> Unit
    ) {
        this.dayCount = days
        // With offset 3 and days 10, positions 0 to 9 run from three days ago to six days ahead,
        // and today sits at position 3.
        this.firstDay = DateTime.now().withTimeAtStartOfDay().minusDays(offset)
        this.dateSelectedColor = dateSelectedColor
        this.dateSelectedTextColor = dateSelectedTextColor
        this.todayDateBackgroundColor = todayDateBackgroundColor
        this.unselectedDayTextColor = unselectedDayTextColor
        this.dayOfWeekTextColor = dayOfWeekTextColor
        this.onDaySelected = onDaySelected
        selectedPosition = NO_POSITION

        setHasFixedSize(true)
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // A fresh adapter on each call rebinds every item with the new range and colours, so no
        // earlier highlight survives.
        adapter = DaysAdapter()
    }

    /**
     * Selects the day of date and reports it. A date outside the strip moves the strip so that it
     * starts the same number of days before date as it started before today.
     */
    fun selectDate(date: DateTime) {
        val day = date.withTimeAtStartOfDay()
        var position = positionOf(day)
        // Negative positions count as outside too.
        if (position !in 0 until dayCount) {
            val today = DateTime.now().withTimeAtStartOfDay()
            // The lead is read from the old firstDay before it is overwritten. For example, with
            // firstDay three days before today and a date twenty days ahead, firstDay becomes
            // seventeen days ahead and the date lands at position 3.
            firstDay = day.minusDays(Days.daysBetween(firstDay, today).days)
            position = positionOf(day)
            // Every item's date moves with firstDay, so the whole list is rebound rather than
            // single items.
            adapter?.notifyDataSetChanged()
        }
        // If dayCount does not exceed the kept lead, the position is still out of range and select
        // does nothing.
        select(position)
    }

    private fun positionOf(day: DateTime): Int {
        // Counts whole days between the two midnights; the result is negative for days before
        // firstDay.
        return Days.daysBetween(firstDay, day).days
    }

    private fun dayAt(position: Int): DateTime {
        return firstDay.plusDays(position)
    }

    private fun select(position: Int) {
        // Taps and selectDate both pass through this check.
        if (position !in 0 until dayCount) return
        val previous = selectedPosition
        selectedPosition = position
        // Both notify calls rebind through onBindViewHolder, which reads selectedPosition, so the
        // old highlight clears and the new one appears.
        if (previous != NO_POSITION) adapter?.notifyItemChanged(previous)
        adapter?.notifyItemChanged(position)
        centerOn(position)
        // Fires even when the already selected day is chosen again.
        onDaySelected?.invoke(dayAt(position))
    }

    private fun centerOn(position: Int) {
        val manager = layoutManager as? LinearLayoutManager ?: return
        if (width == 0) {
            // Not laid out yet: centre once the strip has its size.
            manager.scrollToPosition(position)
            // If width is still 0 when the posted call runs, it posts again.
            post { centerOn(position) }
            return
        }
        // With width 700, each item is 100 wide; the offset 300 places the item from 300 to 400,
        // in the middle.
        val itemWidth = width / VISIBLE_DAYS
        manager.scrollToPositionWithOffset(position, (width - itemWidth) / 2)
    }

    private inner class DaysAdapter : RecyclerView.Adapter<DaysAdapter.DayViewHolder>() {

        private val weekDayFormat = DateTimeFormat.forPattern("EEE")
        private val dayFormat = DateTimeFormat.forPattern("d")

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayViewHolder {
            val binding = ItemDayBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            val parentWidth = parent.measuredWidth
            // measuredWidth is 0 before the parent is measured; the item then keeps the width from
            // its layout.
            if (parentWidth > 0) {
                binding.root.layoutParams.width = parentWidth / VISIBLE_DAYS
            }
            return DayViewHolder(binding)
        }

        override fun onBindViewHolder(holder: DayViewHolder, position: Int) {
            val day = dayAt(position)
            val binding = holder.binding
            binding.tvWeekDay.text = weekDayFormat.print(day)
            binding.tvDay.text = dayFormat.print(day)

            val isSelected = position == selectedPosition
            // Compared with the current midnight at bind time, so an item bound after midnight
            // picks up the new today.
            val isToday = day == DateTime.now().withTimeAtStartOfDay()
            // Selection takes precedence, so a selected today gets the selected colour.
            when {
                isSelected -> {
                    binding.base.background = roundedBackground(dateSelectedColor)
                    binding.tvDay.setTextColor(dateSelectedTextColor)
                    binding.tvWeekDay.setTextColor(dateSelectedTextColor)
                }
                isToday -> {
                    binding.base.background = roundedBackground(todayDateBackgroundColor)
                    binding.tvDay.setTextColor(dateSelectedTextColor)
                    binding.tvWeekDay.setTextColor(dateSelectedTextColor)
                }
                else -> {
                    // Clearing matters because recycled views may still carry another day's
                    // highlight.
                    binding.base.background = null
                    binding.tvDay.setTextColor(unselectedDayTextColor)
                    binding.tvWeekDay.setTextColor(dayOfWeekTextColor)
                }
            }

            binding.base.setOnClickListener {
                // The position is read at click time, because the item may have moved since it was
                // bound; NO_POSITION during a pending change is ignored.
                val clicked = holder.adapterPosition
                if (clicked != NO_POSITION) select(clicked)
            }
        }

        override fun getItemCount(): Int {
            return dayCount
        }

        private fun roundedBackground(color: Int): GradientDrawable {
            return GradientDrawable().apply {
                setColor(color)
                // Converts dp to pixels: 8 dp at density 2 gives 16 px.
                cornerRadius = CORNER_RADIUS_DP * resources.displayMetrics.density
            }
        }

        inner class DayViewHolder(val binding: ItemDayBinding) : RecyclerView.ViewHolder(binding.root)
    }

    companion object {
        /**
         * Item sizing and centring both divide the width by this.
         */
        private const val VISIBLE_DAYS = 7
        private const val CORNER_RADIUS_DP = 8f
    }
}
