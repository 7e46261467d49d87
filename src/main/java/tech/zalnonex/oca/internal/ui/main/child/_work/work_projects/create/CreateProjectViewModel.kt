/*
 * Builds the request bodies for creating and editing a project and hands them to
 * ProjectsRepository. The repository's LiveData is returned unchanged for the screen to observe.
 * Creating copies the form values straight into a PostProject. Updating also compares the old and
 * new access lists to decide which attendee list to send and which attendee ids to mark as
 * deleted. Photo upload and project loading pass the token pair and preference wrapper to the
 * repository as given.
 */
package tech.zalnonex.oca.internal.ui.main.child._work.work_projects.create

import androidx.lifecycle.LiveData

import com.google.gson.GsonBuilder

import java.io.File

import tech.zalnonex.oca.internal.pojo.work.project.AttendeesPojo
import tech.zalnonex.oca.internal.pojo.work.project.ManageEmployee
import tech.zalnonex.oca.internal.pojo.work.project.UploadFile
import tech.zalnonex.oca.internal.pojo.work.project.post.PostProject
import tech.zalnonex.oca.internal.pojo.work.project.view.ProjectListPojo
import tech.zalnonex.oca.internal.repository.ProjectsRepository
import tech.zalnonex.oca.internal.ui.main.parent.MainModelView
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

class CreateProjectViewModel : MainModelView() {

    fun postCreateProject(
        accessToken: String,
        refreshToken: String,
        sprefs: SharedPreferenceWrapper,
        title: String,
        description: String,
        projectLeadId: Long?,
        imageUrl: String?,
        manageAccessList: MutableList<ManageEmployee>
    ): LiveData<ProjectListPojo> {

        val createProjectModel = PostProject()

        createProjectModel.apply {
            // A null image leaves avatar at PostProject's starting value, so the field is set only
            // when a URL is known.
            if (imageUrl != null)
                avatar = imageUrl
            name = title
            this.description = description
            projectLead = projectLeadId
            attendees = manageAccessList
        }

        return ProjectsRepository.postCreateProject(
            accessToken,
            refreshToken,
            sprefs,
            createProjectModel
        )
    }

    fun uploadPhoto(accessToken: String, refreshToken: String, sprefs: SharedPreferenceWrapper, file: File) : LiveData<UploadFile> {
        return ProjectsRepository.uploadPhoto(accessToken, refreshToken, sprefs, file)
    }

    fun loadProject(
        accessToken: String,
        refreshToken: String,
        sprefs: SharedPreferenceWrapper,
        id: Long?
    ): LiveData<ProjectListPojo> {
        return ProjectsRepository.getSelectedProject(accessToken, refreshToken, sprefs, id)
    }

     fun postUpdateProject(
         accessToken: String,
         refreshToken: String,
         sprefs: SharedPreferenceWrapper,
         title: String,
         description: String,
         projectLeadId: Long?,
         imageUrl: String?,
         manageAccessList: MutableList<ManageEmployee>,
         contentProject: ProjectListPojo?,
         oldManageAccessList: MutableList<ManageEmployee>,
         oldAttendees: List<AttendeesPojo>,
         oldProjectLeadid:Long?
     ): LiveData<ProjectListPojo> {

         val updateProjectModel = PostProject()

         if (projectLeadId != null) {
             contentProject!!.projectLead?.id
         }

         // There are three cases for the image: a non-empty URL becomes the new avatar, an empty
         // string means the image was cleared, and null leaves avatar untouched.
         if (imageUrl != "" && imageUrl != null) {
             updateProjectModel.avatar = imageUrl
         } else if (imageUrl == "") {
             // Avatar gets the JSON text Gson writes for a null value, so clearing the image is
             // sent as that text rather than left unset.
             val gson = GsonBuilder().serializeNulls().create()
             val serverJson = gson.toJson(null)
             updateProjectModel.avatar = serverJson
         }


         updateProjectModel.name = title
         updateProjectModel.description = description



         updateProjectModel.projectLead = projectLeadId

         // Each entry is rebuilt with only the employee and name fields, so the removal check
         // below compares these copies rather than the caller's objects.
         var managePost = mutableListOf<ManageEmployee>()

         for(i in 0 until manageAccessList.size)
         {
             var projectpost= ManageEmployee()
             projectpost.employee=manageAccessList[i].employee
             projectpost.firstName=manageAccessList[i].firstName
             projectpost.lastName=manageAccessList[i].firstName
             managePost.add(projectpost)
         }

         var oldmanagePost = mutableListOf<ManageEmployee>()

         for(i in 0 until oldManageAccessList.size)
         {
             var projectpost= ManageEmployee()
             projectpost.employee=oldManageAccessList[i].employee
             projectpost.firstName=oldManageAccessList[i].firstName
             projectpost.lastName=oldManageAccessList[i].firstName
             oldmanagePost.add(projectpost)
         }

         // Collects entries of the new list that the old list does not contain by equals. For
         // example, old [A, B] and new [B, C] give [C] here and [A] in the next loop.
         var foundPost =mutableListOf<ManageEmployee>()
         for(i in 0 until  manageAccessList.size) {
             if (!oldManageAccessList.contains(manageAccessList[i]))
                 foundPost.add(manageAccessList[i])
         }

         var Lostpost=mutableListOf<ManageEmployee>()
         for(i in 0 until oldmanagePost.size) {
             if (!managePost.contains(oldmanagePost[i]))
                 Lostpost.add(oldmanagePost[i])
         }

         var lostManagePostID = mutableListOf<Long>()

         // collect the attendee ids of employees that were removed
         for(i in 0 until oldAttendees.size) {
             // An attendee matches when its employee id equals the removed entry's employee value.
             // The attendee's own id is recorded, not the employee id, and an attendee with a null
             // id is skipped.
             for (j in 0 until Lostpost.size) {
                 if(oldAttendees[i].employee?.id==Lostpost[j].employee)
                     oldAttendees[i].id?.let {
                         lostManagePostID.add(
                             it
                         )
                     }
             }
         }

         // The new list is sent only when something was added or removed. Otherwise the old list
         // goes out as it was.
         if(foundPost.isNotEmpty() || Lostpost.isNotEmpty())
            updateProjectModel.attendees=manageAccessList
         else
             updateProjectModel.attendees = oldManageAccessList

         updateProjectModel.deletedAttendees=lostManagePostID
         // contentProject and its id must be non-null here, or the !! calls throw
         // NullPointerException before any request is made.
         val id = contentProject!!.id
         return ProjectsRepository.patchUpdateProject(
             accessToken,
             refreshToken,
             sprefs,
             updateProjectModel,
             id!!
         )
     }
}
