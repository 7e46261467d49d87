/*
 * Lets the user pick a year and a month in a bottom sheet and publishes the choice as a "yyyy-MM"
 * string, or null when no month is picked. onCreateView looks up the views, then wires the
 * listeners. Clicks change the shared chosenYear and chosenMonth fields. The apply, cancel and
 * dismiss paths read those fields and write the result into actionData. Callers observe that
 * result through action().
 */
package tech.zalnonex.oca.internal.ui.main.child._hr.hr_attendance.detail.timesheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.Calendar
import tech.zalnonex.oca.internal.R
import tech.zalnonex.oca.internal.helper.UiHelper
import tech.zalnonex.oca.internal.ui.main.child._work.work_tasks.card.BottomSheetDialogFragment

class AttandancesCalendarBottomSheetFragment : BottomSheetDialogFragment() {

    private var uiHelper: UiHelper? = null

    private lateinit var yearTextView: TextView
    private lateinit var plusButton: ImageButton
    private lateinit var minusButton: ImageButton

    private lateinit var januaryButton: Button
    private lateinit var februaryButton: Button
    private lateinit var marchButton: Button
    private lateinit var aprilButton: Button
    private lateinit var mayButton: Button
    private lateinit var juneButton: Button
    private lateinit var julyButton: Button
    private lateinit var augustButton: Button
    private lateinit var septemberButton: Button
    private lateinit var octoberButton: Button
    private lateinit var novemberButton: Button
    private lateinit var decemberButton: Button

    private lateinit var applyFilterButton: Button
    private lateinit var cancelFilterButton: Button

    /**
     * Holds the year shown in yearTextView and changed by the plus and minus buttons.
     */
    private var chosenYear: Int = 0
    /**
     * Holds a month from 1 to 12; 0 means no month is chosen, and that state yields a null result.
     */
    private var chosenMonth: Int = 0
    /**
     * Holds the buttons in calendar order, so index i stands for month i + 1.
     */
    private var buttonsList = ArrayList<Button>()
    /**
     * Receives the result of each apply, cancel or dismiss; action() exposes it read-only to
     * observers.
     */
    private val actionData = MutableLiveData<String>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_bottom_callendar, container, false)
        // The !! throws if the fragment is not attached to an activity when the view is created.
        uiHelper = UiHelper(activity!!)
        initViews(view)
        actionButtons()
        return view
    }

    private fun initViews(view: View) {
        yearTextView = view.findViewById(R.id.yearNumber)
        plusButton = view.findViewById(R.id.incrementYear)
        minusButton = view.findViewById(R.id.decrementYear)
        januaryButton = view.findViewById(R.id.january_button)
        februaryButton = view.findViewById(R.id.february_button)
        marchButton = view.findViewById(R.id.march_button)
        aprilButton = view.findViewById(R.id.april_button)
        mayButton = view.findViewById(R.id.may_button)
        juneButton = view.findViewById(R.id.june_button)
        julyButton = view.findViewById(R.id.july_button)
        augustButton = view.findViewById(R.id.august_button)
        septemberButton = view.findViewById(R.id.september_button)
        octoberButton = view.findViewById(R.id.october_button)
        novemberButton = view.findViewById(R.id.november_button)
        decemberButton = view.findViewById(R.id.december_button)
        applyFilterButton = view.findViewById(R.id.apply_filter_button)
        cancelFilterButton = view.findViewById(R.id.cancel_filter_button)

    }

    /**
     * initChosenData must run before initYearButtons, because that method shows the year at once.
     * initButtonList must fill the list before any click, because uncheckAll walks that list.
     */
    private fun actionButtons() {
        initChosenData()
        initButtonList()
        initYearButtons()
        applyBottomAction()
        cancelBottomAction()
    }

    private fun initChosenData() {
        // Init current year
        chosenYear = Calendar.getInstance().get(Calendar.YEAR)
        // No month chosen yet
        chosenMonth = 0
    }

    private fun initButtonList() {
        // Clearing first keeps the list at exactly twelve entries if this method runs again.
        buttonsList.clear()
        buttonsList.add(januaryButton)
        buttonsList.add(februaryButton)
        buttonsList.add(marchButton)
        buttonsList.add(aprilButton)
        buttonsList.add(mayButton)
        buttonsList.add(juneButton)
        buttonsList.add(julyButton)
        buttonsList.add(augustButton)
        buttonsList.add(septemberButton)
        buttonsList.add(octoberButton)
        buttonsList.add(novemberButton)
        buttonsList.add(decemberButton)

        // The index is captured per button, so clicking index 2 (March) sets chosenMonth to 3.
        buttonsList.indices.forEach { i ->
            buttonsList[i].setOnClickListener {
                uncheckAll()
                it.setBackgroundResource(R.drawable.ic_hide_button_blue)
                chosenMonth = i + 1
            }
        }
    }

    private fun uncheckAll() {
        // Removes the background from all twelve buttons, so only the clicked one keeps a
        // highlight.
        buttonsList.forEach { item -> item.background = null }
    }


    /**
     * The year has no bounds; each tap moves it by one, and the label is refreshed every time.
     */
    private fun initYearButtons() {
        yearTextView.text = "$chosenYear"
        plusButton.setOnClickListener {
            chosenYear += 1
            yearTextView.text = "$chosenYear"
        }

        minusButton.setOnClickListener {
            chosenYear -= 1
            yearTextView.text = "$chosenYear"
        }
    }

    private fun applyBottomAction() {

        applyFilterButton.setOnClickListener {
            val dialog: BottomSheetDialog = this.dialog!!
            dialog.dismiss()
            // With no month picked, apply gives the same null result as cancel.
            if (chosenMonth == 0)
                actionData.value = null
            else {
                // %02d zero-pads the month, so year 2024 with month 3 gives "2024-03".
                actionData.value =
                    "$chosenYear-${java.lang.String.format("%02d", chosenMonth)}"
            }
        }
    }

    private fun cancelBottomAction() {
        cancelFilterButton.setOnClickListener {
            // Resets to the current year and month 0, so onDismiss, which reads these fields, also
            // emits null instead of an earlier selection.
            initChosenData()
            actionData.value = null
            val dialog: BottomSheetDialog = this.dialog!!
            dialog.dismiss()
        }
    }

    /**
     * Whenever this runs, it publishes the current selection, using the same month-0 and format
     * rules as the apply button.
     */
    override fun onDismiss(dialog: DialogInterface) {
        if (chosenMonth == 0)
            actionData.value = null
        else {
            actionData.value =
                "$chosenYear-${java.lang.String.format("%02d", chosenMonth)}"
        }
        super.onDismiss(dialog)
    }

    fun action(): LiveData<String> {
        return actionData
    }

}
