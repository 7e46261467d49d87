package tech.zalnonex.oca.internal.ui.selectable.external_attendee

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import tech.zalnonex.oca.internal.pojo.work.meetings.postMeeting.CreateExternalAttendees

class ExternalAttendeeViewModel : ViewModel() {

    // method for getting the external attendee added in the dialog
    fun alertDialogAction(fragment: ExternalAttendeeFragment): LiveData<CreateExternalAttendees>{
        return fragment.returnExternalAttendees()
    }
}
