/*
 * Formats dates and times for display and converts between date strings, epoch milliseconds and
 * time zones, using Calendar and SimpleDateFormat in the device default zone unless a zone is set.
 * The year, month, day and clock fields are read once when the instance is created. The
 * relative-day methods compare against those fields, not the live clock, while getToday and the
 * getCurrentX methods read the clock at each call. Months follow Calendar's 0-based numbering
 * everywhere except getNormalMonth and the texts built with `+1`. Each call makes its own
 * SimpleDateFormat, so no formatter state is shared between calls.
 */
package tech.zalnonex.oca.internal.helper

import java.sql.Time
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class TimeHelper {

    /**
     * These are captured at construction and never refreshed. A long-lived instance keeps the old
     * date, so "Today" in returnSelectedDay means the day the helper was created. `month` is
     * 0-based, so January is 0.
     */
    var year = Calendar.getInstance().get(Calendar.YEAR)
    var month = Calendar.getInstance().get(Calendar.MONTH)
    var day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)

    /**
     * Calendar.HOUR is the 12-hour clock value, 0 to 11, while hourOfDay is 0 to 23.
     */
    val hour = Calendar.getInstance().get(Calendar.HOUR)
    val hourOfDay = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
    val minutes = Calendar.getInstance().get(Calendar.MINUTE)
    val seconds = Calendar.getInstance().get(Calendar.SECOND)


    /**
     * Expects a 0-based month. Calendar numbers DAY_OF_WEEK from SUNDAY = 1 to SATURDAY = 7, which
     * is why 1 maps to Sunday below.
     */
    fun getWeekDay(year: Int, month: Int, day: Int): String {
        val newCal = GregorianCalendar()
        newCal.set(year, month, day)

        // Forces the calendar to recompute its fields for the set date
        newCal.time = newCal.time
        val dayM = newCal.get(Calendar.DAY_OF_WEEK)

        return when (dayM) {
            2 -> {
                "Monday"
            }
            3 -> {
                "Tuesday"
            }
            4 -> {
                "Wednesday"
            }
            5 -> {
                "Thursday"
            }
            6 -> {
                "Friday"
            }
            7 -> {
                "Saturday"
            }
            1 -> {
                "Sunday"
            }
            else -> {
                "week"
            }
        }
    }

    /**
     * Takes a 0-based Calendar month, so 0 gives "January". Anything outside 0 to 11 gives
     * "error".
     */
    fun getMonth(month: Int): String {
        return when (month) {
            0 -> {
                "January"
            }
            1 -> {
                "February"
            }
            2 -> {
                "March"
            }
            3 -> {
                "April"
            }
            4 -> {
                "May"
            }
            5 -> {
                "June"
            }
            6 -> {
                "July"
            }
            7 -> {
                "August"
            }
            8 -> {
                "September"
            }
            9 -> {
                "October"
            }
            10 -> {
                "November"
            }
            11 -> {
                "December"
            }
            else -> {
                "error"
            }
        }
    }

    /**
     * Takes a 1-based month, so 1 gives "January". Anything outside 1 to 12 gives "error".
     */
    fun getNormalMonth(month: Int): String {
        return when (month) {
            1 -> {
                "January"
            }
            2 -> {
                "February"
            }
            3 -> {
                "March"
            }
            4 -> {
                "April"
            }
            5 -> {
                "May"
            }
            6 -> {
                "June"
            }
            7 -> {
                "July"
            }
            8 -> {
                "August"
            }
            9 -> {
                "September"
            }
            10 -> {
                "October"
            }
            11 -> {
                "November"
            }
            12 -> {
                "December"
            }
            else -> {
                "error"
            }
        }
    }


    /**
     * Takes a 0-based month, like the fields. The branches are tried in order. For example, if the
     * helper was created on January 31 (month 0, day 31), selecting month 1, day 1 fails the plain
     * day+1 test. It matches the next branch because lastDayOfMonth(year, 0) is 31, so it returns
     * "Tomorrow". Any other date falls through to text such as "Friday, March 7 " followed by the
     * year, with the weekday computed by getWeekDay.
     */
    fun returnSelectedDay(selectedYear: Int, selectedMonth: Int, selectedDay: Int): String {

        return when {
            (selectedYear == year && selectedMonth == month && selectedDay == day) -> {
                "Today"
            }
            (selectedYear == year && selectedMonth == month && selectedDay == day + 1) -> {
                "Tomorrow"
            }
            (selectedYear == year && selectedMonth == month + 1 && selectedDay == 1 && day == lastDayOfMonth(year, month)) -> {
                "Tomorrow"
            }
            (selectedYear == year + 1 && selectedMonth == 0 && selectedDay == 1 && month == 11 && day == 31) -> {
                "Tomorrow"
            }
            (selectedYear == year && selectedMonth == month && selectedDay == day - 1) -> {
                "Yesterday"
            }
            (selectedYear == year && selectedMonth == month - 1 && day == 1 && selectedDay == lastDayOfMonth(year, month - 1)) -> {
                "Yesterday"
            }
            (selectedYear == (year - 1) && selectedMonth == 11 && selectedDay == 31 && month == 0 && day == 1) -> {
                "Yesterday"
            }
            else -> {
                "${getWeekDay(
                    selectedYear,
                    selectedMonth,
                    selectedDay
                )}, ${getMonth(selectedMonth)} $selectedDay $selectedYear"
            }
        }
    }

    /**
     * Like returnSelectedDay but has no "Tomorrow" case. Other dates print as day.month.year, with
     * the month zero-padded exactly as passed. Day 7, month 3 gives "7.03." followed by the year.
     */
    fun returnSelectedNotificationDay(selectedYear: Int, selectedMonth: Int, selectedDay: Int): String {

        return when {
            (selectedYear == year && selectedMonth == month && selectedDay == day) -> {
                "Today"
            }
            (selectedYear == year && selectedMonth == month && selectedDay == day - 1) -> {
                "Yesterday"
            }
            (selectedYear == year && selectedMonth == month - 1 && day == 1 && selectedDay == lastDayOfMonth(year, month - 1)) -> {
                "Yesterday"
            }
            (selectedYear == (year - 1) && selectedMonth == 11 && selectedDay == 31 && month == 0 && day == 1) -> {
                "Yesterday"
            }
            else -> {
                "$selectedDay.${String.format("%02d",selectedMonth)}.$selectedYear"
            }
        }
    }

    /**
     * getActualMaximum accounts for leap years. For example, month 1 of a leap year gives 29.
     */
    private fun lastDayOfMonth(y: Int, m: Int): Int =
        GregorianCalendar(y, m, 1).getActualMaximum(Calendar.DAY_OF_MONTH)

    /**
     * Uses the default locale for the AM/PM marker. Hour 14, minute 5 gives "02:05 PM".
     */
    fun get12HoursTime(hr:Int, min:Int):String{
        val time = Time(hr, min, 0)
        val formatter = SimpleDateFormat("hh:mm a")
        return formatter.format(time).toString()
    }


    /**
     * Any difference under five minutes gives "Now", including a createdTime slightly in the
     * future, because the difference is then negative. Otherwise the caller's pattern is not
     * reused. convertToUtc is called with a fixed ISO-like input pattern, so createdTime must also
     * fit that pattern and end with an offset.
     */
    fun returnIfTimeIsNow(createdTime: String, pattern:String): String {

        val format = SimpleDateFormat(pattern, Locale.ROOT)
        val past = format.parse(createdTime)
        val now: Long = System.currentTimeMillis()
        return if (TimeUnit.MILLISECONDS.toMinutes(now - past.time) < 5) "Now" else convertToUtc(createdTime, "yyyy-MM-dd'T'HH:mm:ss", "hh:mm a")
    }

    /**
     * Both formatters use the default zone, so only the layout changes and the clock time stays
     * the same.
     */
    fun yourFormatter(value: String, input: String, output: String):String{
        val from = SimpleDateFormat(input)
        val to = SimpleDateFormat(output)
        val date = from.parse(value)
        return to.format(date)
    }

    @Throws(ParseException::class)
    fun yourFormatterLocalTime(value: String, input: String, output: String):String{
        val tempInput = SimpleDateFormat(input)
        tempInput.timeZone = TimeZone.getTimeZone("UTC")

        val tempDate = tempInput.parse(value)

        val to = SimpleDateFormat(output)

       return to.format(tempDate)
}

    /**
     * The string is read in the default zone, so the same text gives different millis on devices
     * in different zones.
     */
    fun fromDateToMillis(date:String,format:String):Long{

        val sdf = SimpleDateFormat(format)
        val mDate = sdf.parse(date)

        return mDate.time
    }

    /**
     * Value must end with an offset such as "+05:30". From it, the zone "GMT+05:30" is built.
     */
    fun convertToUtc(value: String, input: String, output: String):String{

        // The last six characters, such as "+05:30", become the parse zone "GMT+05:30".
        // SimpleDateFormat.parse stops where the pattern ends, so the offset text itself is
        // ignored and only the zone supplies it.
        val pstInput = SimpleDateFormat(input)
        pstInput.timeZone = TimeZone.getTimeZone("GMT${value.takeLast(6)}")

        val pstDate = pstInput.parse(value)



        // No zone is set here, so the instant is written in the device default zone. The result
        // must match the fixed pattern passed to yourFormatter below. For example,
        // "…T10:00:00+05:30" on a GMT+0 device becomes 04:30, and with output "hh:mm a" that gives
        // "04:30 AM".
        val utcInput = SimpleDateFormat(input)
        val utcTime = utcInput.format(pstDate)

       return yourFormatter(utcTime,"yyyy-MM-dd'T'HH:mm:ss",output)
    }

    fun convertDateInMillis(value: String):Long{

        // Parsed in the default zone, so the result is that local minute as epoch millis.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm")
        val date = sdf.parse(value)
        val millis = date.time

        // Here default time zone
        val calendar = Calendar.getInstance()
        calendar.time = date

        // Milliseconds
        return date.time
    }

    fun convertDateToMillis(value: String):Long{

        // There is no zone in the pattern, so the text is taken as device-local time.
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        val date = sdf.parse(value)

        return date.time
        }

    fun currentDateInMillis():Long{
        val calendar = Calendar.getInstance()
        return calendar.timeInMillis
    }


    fun getCurrentDate():String{
        // Built from the construction-time fields with month shifted to 1-based and no zero
        // padding. Single digits stay single, for example "-3-5T9:" rather than "-03-05T09:".
        return "$year-${month + 1}-${day}T$hourOfDay:$minutes:$seconds.118000Z"
    }

    fun getToday():String{
        // Reads the clock at each call, unlike the fields. The month is shifted to 1-based and
        // nothing is padded.
        return "${Calendar.getInstance().get(Calendar.YEAR)}-${Calendar.getInstance().get(Calendar.MONTH)+1}-${Calendar.getInstance().get(Calendar.DAY_OF_MONTH)}"
    }

    fun getCurrentMonth():String{
        return "${Calendar.getInstance().get(Calendar.MONTH)+1}"
    }

    fun getCurrentYear():String{
        return "${Calendar.getInstance().get(Calendar.YEAR)}"
    }

    fun getCurrentDay():String{
        return "${Calendar.getInstance().get(Calendar.DAY_OF_MONTH)}"
    }

    /**
     * Property forms of the functions above, and function forms of the fields at the top, for the
     * callers that use the other style. The JVM names differ so that they don't clash.
     */
    @get:JvmName("currentYearText") val currentYear: String get() = getCurrentYear()
    @get:JvmName("currentMonthText") val currentMonth: String get() = getCurrentMonth()
    @get:JvmName("currentDayText") val currentDay: String get() = getCurrentDay()
    @get:JvmName("todayText") val today: String get() = getToday()
    @JvmName("yearValue") fun getYear(): Int = year
    /**
     * Returns the 0-based field, whereas currentMonth gives the 1-based text.
     */
    @JvmName("monthValue") fun getMonth(): Int = month
    @JvmName("dayValue") fun getDay(): Int = day
    @JvmName("hourValue") fun getHour(): Int = hour
    @JvmName("hourOfDayValue") fun getHourOfDay(): Int = hourOfDay
    @JvmName("minutesValue") fun getMinutes(): Int = minutes
    /**
     * The input is truncated to whole seconds and its sign dropped, then whole minutes are split
     * into hours and minutes. 3725.0 gives 62 min, which prints "1 h 02 min". 3600.0 gives "1 h",
     * 300.0 gives "05 min", and anything under a minute gives "00 min".
     */
    fun convertIntegerToHoursAndMinutes(seconds: Double): String {
        val min = abs(seconds.toInt()) / 60
        val hh: Int = min / 60
        val mm: Int = min % 60

        return when {
            hh == 0 -> {
                if (mm < 10) {
                    "0$mm min"
                } else {
                    "$mm min"
                }
            }
            hh > 0 && mm == 0 -> "$hh h"
            else -> {
                if (mm < 10) {
                    "$hh h 0$mm min"
                } else {
                    "$hh h $mm min"
                }
            }
        }
    }

    fun convertDoubleToHoursAndMinutes(seconds: Double): String {
        // Division happens before abs, so each part keeps its sign until printing. -3900.0 gives
        // -65 min, then hh -1 and mm -5, which prints "01:05", the same as 3900.0. Hours above 99
        // print with all their digits.
        val min: Int = (seconds.toInt() / 60)
        val hh: Int = min / 60
        val mm: Int = min % 60

        val hours = if (abs(hh) <= 9) "0${abs(hh)}"
        else abs(hh).toString()

        val minutes = if (abs(mm) <= 9) "0${abs(mm)}"
        else abs(mm).toString()

        return "$hours:$minutes"
    }

    /**
     * Counts whole 24-hour spans, truncated toward zero. A 36-hour gap gives 1, and a toDate
     * earlier than fromDate gives a negative count. A null on either side gives 0.
     */
    fun getDaysDifference(fromDate: Date?, toDate: Date?): Int {
        return if (fromDate == null || toDate == null) {
            0
        } else {
            ((toDate.time - fromDate.time) / 86400000).toInt()
        }
    }

    /**
     * Formats in the default zone and locale.
     */
    fun fromMillisToDate(millis: Long, pattern: String): String {
        val formatter = SimpleDateFormat(pattern)
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = millis
        return formatter.format(calendar.time)
    }

    fun returnDeviceTimeZone(): String {
        // The calendar's GMT zone does not reach the formatter, which formats the bare instant in
        // the device default zone. "Z" therefore prints the device offset, such as "+0530".
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.getDefault())
        val currentLocalTime = calendar.time
        val date = SimpleDateFormat("Z")
        return date.format(currentLocalTime)
    }

    // Drops the trailing seconds part when the text holds more than one colon
    fun removeSecondsFromTimeText(time: String): String {
        // The colons are counted by length difference. "10:15:30" has two, so it becomes "10:15",
        // while "10:15" is returned unchanged.
        return if ((time.length - time.replace(":", "").length) > 1) {
            val secondsColonIndex = time.lastIndexOf(":")
            time.substring(0,secondsColonIndex)
        } else {
            time
        }
    }
}
