/*
 * Binds each day of a timesheet to one attendance row showing the date, check-in time, check-out
 * time and a total cell. The adapter indexes `createItemList.eachDay` by position and hands that
 * day, with the context and token, to `ViewHolder.bind`, which fills the row's views. The total
 * cell takes one of three states, checked in order: Absent, then Holiday, then the day's worked
 * time. Because rows are recycled, every branch sets text, visibility and color again, so no state
 * carries over from an earlier day.
 */
package tech.zalnonex.oca.internal.adapter.recycler_view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import tech.zalnonex.oca.internal.R
import tech.zalnonex.oca.internal.helper.TimeHelper
import tech.zalnonex.oca.internal.pojo.hr.timesheet.EachDayItem
import tech.zalnonex.oca.internal.pojo.hr.timesheet.TimesheetPojo

/**
 * `eachDay` must be non-null whenever the list is counted or bound, or the `!!` calls throw.
 */
class TimesheetAttendanceRecyclerViewAdapter(
    private var createItemList: TimesheetPojo,
    private val mContext: Context,
    private val mToken: String
) :
    RecyclerView.Adapter<TimesheetAttendanceRecyclerViewAdapter.ViewHolder>() {
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Each holder has its own `TimeHelper`, used for every date and time conversion in `bind`.
         */
        private val timeHelper = TimeHelper()
        /**
         * These views are nullable, so a missing id makes the `?.` calls skip that view, while
         * `date!!` and `timeIn!!` throw.
         */
        private val date: TextView? = itemView.findViewById(R.id.date_text_view)
        private val timeIn: TextView? = itemView.findViewById(R.id.in_text_view)
        private val timeOut: TextView? = itemView.findViewById(R.id.out_text_view)
        private val timeTotal: TextView? = itemView.findViewById(R.id.total_text_view)

        /**
         * `isAbsent` and `isHoliday` must be non-null or the `!!` throws. Absent is checked first,
         * so a day flagged as both absent and holiday shows "Absent".
         */
        fun bind(
            item: EachDayItem,
            mContext: Context,
            token: String
        ) {

            //check for absent
            if (item.isAbsent!!) {
                //absent found() -> set the view, text, text color to 'Absent'
                timeTotal?.text = "Absent"
                // Visibility is set again because this recycled view may have been made invisible
                // by the weekend rule in the other branch.
                timeTotal?.visibility = View.VISIBLE
                timeTotal?.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.highest
                    )
                )
            } else {

                //check for holiday
                if (item.isHoliday!!) {
                    //holiday found() -> set the view, text, text color to 'Holiday'
                    timeTotal?.text = "Holiday"
                    timeTotal?.visibility = View.VISIBLE
                    timeTotal?.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.low
                        )
                    )
                } else {
                    //set total time of day
                    val totalTime = item.totalTime
                    // When totalTime is null, the total is cleared and left visible.
                    if (totalTime != null) {
                        // The total is shortened by `removeSecondsFromTimeText` before it is
                        // compared with "0:00".
                        timeTotal?.text = timeHelper.removeSecondsFromTimeText(totalTime)
                        // On a weekend, a zero total is hidden instead of shown. INVISIBLE keeps
                        // the cell's space, so the columns stay aligned.
                        if (item.isWeekend == true && timeTotal?.text == "0:00") {
                            timeTotal?.visibility = View.INVISIBLE
                        } else {
                            timeTotal?.visibility = View.VISIBLE
                        }
                    } else {
                        // With no total, the text is cleared so that a recycled row does not keep
                        // the previous day's value.
                        timeTotal?.text = ""
                        timeTotal?.visibility = View.VISIBLE
                    }
                    // All three non-absent, non-holiday cases reset the color, undoing the Absent
                    // or Holiday color from a reused row.
                    timeTotal?.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.textColorDark
                        )
                    )
                }

            }

            //set the day, date,
            val d = timeHelper.yourFormatter(
                item.date!!,
                "yyyy-MM-dd",
                "dd"
            )
            // The same `yyyy-MM-dd` string is formatted twice, once to the weekday abbreviation
            // (`EEE`) and once to the two-digit day (`dd`), and the two are joined with a space.
            // `item.date` must be non-null.
            date!!.text = timeHelper.yourFormatter(
                item.date!!,
                "yyyy-MM-dd",
                "EEE"
            ) + " " + d

            //set check in time
            timeIn?.text = item.timeIn?.let {
                // A timestamp in `yyyy-MM-dd'T'HH:mm:ss` becomes a 12-hour `hh:mm aa` time. A null
                // `timeIn` sets the text to null, which the TextView shows as empty.
                timeHelper.convertToUtc(
                    it,
                    "yyyy-MM-dd'T'HH:mm:ss",
                    "hh:mm aa"
                )
            }
            timeIn?.visibility = View.VISIBLE

            //set check out time
            timeOut?.text = item.timeOut?.let {
                timeHelper.convertToUtc(
                    it,
                    "yyyy-MM-dd'T'HH:mm:ss",
                    "hh:mm aa"
                )
            }
            // The late check later recolors the in time, and the weekend check sets the row
            // background. Both branches always assign a value, so recycled rows lose earlier
            // colors.
            timeOut?.visibility = View.VISIBLE

            //check for late
            if (item.isLate == true) {
                //late found() -> set the text color to 'highest'
                timeIn!!.setTextColor(ContextCompat.getColor(mContext, R.color.highest))
            } else {
                //late not found() -> set the text color to 'textColorDark'
                timeIn!!.setTextColor(ContextCompat.getColor(mContext, R.color.textColorDark))
            }

            //check for weekend
            if (item.isWeekend == true) {
                //weekend found() -> set the view background color to 'attendances_bg'
                itemView.setBackgroundColor(
                    ContextCompat.getColor(mContext, R.color.attendances_bg)
                )
            } else {
                //weekend not found() -> set the view background color white
                itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
            }
        }
    }

    /**
     * Inflating with `attachToRoot` set to false leaves attaching the row to the RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.rv_item_timesheet_attendances, parent, false)
        return ViewHolder(view)
    }

    /**
     * The position indexes `eachDay` directly, so the list's order is the display order.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(
            createItemList.eachDay!![position],
            mContext,
            mToken
        )
    }

    /**
     * The row count is the number of days in `eachDay`.
     */
    override fun getItemCount(): Int {
        return createItemList.eachDay!!.size
    }

}
