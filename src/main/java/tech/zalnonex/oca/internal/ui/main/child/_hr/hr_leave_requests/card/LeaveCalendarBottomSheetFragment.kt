/*
 * Lets the user pick a month and a year in a bottom sheet and publishes the choice through
 * LiveData. The year starts at the current calendar year and the plus and minus buttons change it
 * with no bounds. The month starts at 0, meaning none, and each month button sets it to a value
 * from 1 to 12. Callers observe action(). When a month is chosen they receive "year-MM", and
 * otherwise they receive null. The value is written by Apply, by Cancel and again by onDismiss, so
 * one close can notify observers more than once.
 */
package tech.zalnonex.oca.internal.ui.main.child._hr.hr_leave_requests.card

import android.app.Dialog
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
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.util.Calendar
import tech.zalnonex.oca.internal.R
import tech.zalnonex.oca.internal.helper.UiHelper
import tech.zalnonex.oca.internal.ui.main.child._work.work_tasks.card.BottomSheetDialogFragment

class LeaveCalendarBottomSheetFragment() : BottomSheetDialogFragment() {

    private lateinit var uiHelper: UiHelper
    private lateinit var yearTextView: TextView
    private lateinit var minusButton: ImageButton
    private lateinit var plusButton: ImageButton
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
     * The order of this list is the month order: index i stands for month i + 1.
     */
    private val buttonsList = ArrayList<Button>()
    private var chosenYear: Int = 0
    /**
     * A value of 0 means no month is picked; otherwise it holds 1 to 12.
     */
    private var chosenMonth: Int = 0

    private val actionData: MutableLiveData<String> = MutableLiveData()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_bottom_callendar, container, false)
        uiHelper = UiHelper(activity!!)
        initViews(view)
        actionButtons()
        return view
    }//onCreateView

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
    }//initViews

    private fun actionButtons() {
        // initChosenData must run before initYearButtons, so that the year label first shows the
        // current year and not 0.
        initChosenData()
        initButtonList()
        initYearButtons()
        applyFilterAction()
        cancelBottomAction()
    }//actionButtons

    private fun initChosenData() {
        val calendar = Calendar.getInstance()
        chosenYear = calendar.get(Calendar.YEAR)
        chosenMonth = 0
    }//initChosenData

    private fun initButtonList() {
        // The list is a field that outlives one view. Clearing it first stops buttons from an
        // earlier view piling up when the view is created again.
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
        val size = buttonsList.size
        // Each listener captures its own i. For example, index 2 (marchButton) sets chosenMonth to
        // 3.
        for (i in 0 until size) {
            val button = buttonsList.get(i)
            button.setOnClickListener { view ->
                uncheckAll()
                // Because uncheckAll clears every button first, at most one month carries the blue
                // background at a time.
                view.setBackgroundResource(R.drawable.ic_hide_button_blue)
                chosenMonth = i + 1
            }//setOnClickListener
        }//for
    }//initButtonList

    private fun uncheckAll() {
        val size = buttonsList.size
        for (i in 0 until size) {
            val button = buttonsList.get(i)
            // Setting the background to null removes any background the layout gave the button,
            // not only the highlight.
            button.background = null
        }
    }//uncheckAll

    private fun initYearButtons() {
        yearTextView.setText(chosenYear.toString())
        plusButton.setOnClickListener {
            chosenYear++
            yearTextView.setText(chosenYear.toString())
        }
        minusButton.setOnClickListener {
            chosenYear--
            yearTextView.setText(chosenYear.toString())
        }
    }//initYearButtons

    //methode that returns the selected data
    fun action(): LiveData<String> {
        // The field is exposed as read-only LiveData, so only this sheet can post values.
        return actionData
    }

    private fun cancelBottomAction() {
        cancelFilterButton.setOnClickListener {
            // Resetting sets the month back to 0, so onDismiss, if the dismissal reaches it, also
            // posts null and does not post the earlier pick.
            initChosenData()
            actionData.value = null
            dialog!!.dismiss()
        }
    }//cancelBottomAction

    private fun applyFilterAction() {
        applyFilterButton.setOnClickListener {
            // With chosenMonth 3 this posts the year, a dash and "03". With no month picked, Apply
            // posts null even though a year was set.
            if (chosenMonth == 0)
                actionData.value = null
            else
                actionData.value = "$chosenYear-${"%02d".format(chosenMonth)}"
            dialog!!.dismiss()
        }
    }//applyFilterAction

    //needed to expand fragment fully when is opening
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener {
            val bottomSheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            // The !! throws if the dialog has no view with the bottom sheet id.
            val behavior = BottomSheetBehavior.from(bottomSheet!!)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            BottomSheetBehavior.from(bottomSheet).skipCollapsed = true
            BottomSheetBehavior.from(bottomSheet).isHideable = true
        }
        return dialog
    }//onCreateDialog

    override fun onDismiss(dialog: DialogInterface) {
        // This runs on any dismissal, including a swipe down, so the current pick is published
        // even without Apply. After Apply the same string is set again, and observers are notified
        // a second time.
        if (chosenMonth == 0)
            actionData.value = null
        else
            actionData.value = "$chosenYear-${"%02d".format(chosenMonth)}"
        // The value is set before calling super, so observers see it before the base class
        // finishes dismissing.
        super.onDismiss(dialog)
    }//onDismiss
}//LeaveCalendarBottomSheetFragment
