/*
 * Gives the meetings list screen its data by passing each request to MeetingsRepository and
 * returning the LiveData the caller observes. Calendar meetings are requested with a date string
 * assembled from separate year, month and day parts. Project meetings are requested by an integer
 * project id. Both methods hand the access token, refresh token and preference wrapper through
 * unchanged.
 */
package tech.zalnonex.oca.internal.ui.main.child._work.work_meetings.list

import androidx.lifecycle.LiveData

import tech.zalnonex.oca.internal.pojo.work.meetings.MeetingsListPaginationPojo
import tech.zalnonex.oca.internal.pojo.work.project.view.ProjectMeetings
import tech.zalnonex.oca.internal.repository.MeetingsRepository
import tech.zalnonex.oca.internal.ui.main.parent.MainModelView
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

class MeetingsViewModel : MainModelView()
{
    fun loadMeetings(accessToken: String,
                              refreshToken: String,
                              sprefs: SharedPreferenceWrapper,
                              year: String,
                              month: String,
                              day: String): LiveData<MeetingsListPaginationPojo>
    {
        // The parts are joined with hyphens exactly as given, without padding or checks, so month
        // "3" and day "7" end the string in "-3-7", not "-03-07".
        val date = "$year-$month-$day"
        return MeetingsRepository.getCalendarMeetings(accessToken,
                                                      refreshToken,
                                                      sprefs,
                                                      date)
    }

    fun loadProjectMeetings(accessToken: String,
                     refreshToken: String,
                     sprefs: SharedPreferenceWrapper,
                     id: Int): LiveData<ProjectMeetings>
    {
        return MeetingsRepository.getProjectMeetings(accessToken,
                                                      refreshToken,
                                                      sprefs,
                                                      id)
    }
}
