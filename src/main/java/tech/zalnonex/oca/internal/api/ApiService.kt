/*
 * Declares, as Retrofit annotations, the HTTP endpoints the app calls on its backend: login and
 * token refresh, accounts, employees, projects, tasks and checklists, meetings, leaves,
 * timesheets, allowances, notifications, documents and director messages. Retrofit turns each
 * method into a Call, and nothing is sent until the caller enqueues or executes it. Login, token
 * refresh, password reset and password set carry no Authorization header, while every other method
 * takes that value as its first parameter. Request and response bodies are the pojo types,
 * converted by the Gson converter that RetrofitClient installs.
 */
package tech.zalnonex.oca.internal.api

import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url
import tech.zalnonex.oca.internal.pojo.LoginPojo
import tech.zalnonex.oca.internal.pojo.TokenPojo
import tech.zalnonex.oca.internal.pojo.dashboard.Dashboard
import tech.zalnonex.oca.internal.pojo.director.DirectorMessage
import tech.zalnonex.oca.internal.pojo.hr.allowances.AllowanceCategoryPojo
import tech.zalnonex.oca.internal.pojo.hr.allowances.AllowancePojo
import tech.zalnonex.oca.internal.pojo.hr.dashboard.DashboardPojo
import tech.zalnonex.oca.internal.pojo.hr.employees.EmployeesListPojo
import tech.zalnonex.oca.internal.pojo.hr.leave_requests.CreateLeavePojo
import tech.zalnonex.oca.internal.pojo.hr.leave_requests.DepartmentPojo
import tech.zalnonex.oca.internal.pojo.hr.leave_requests.LeaveApproveRejectPojo
import tech.zalnonex.oca.internal.pojo.hr.leave_requests.LeaveItemPojo
import tech.zalnonex.oca.internal.pojo.hr.leave_requests.LeavePostDoctorExcusePojo
import tech.zalnonex.oca.internal.pojo.hr.leave_requests.LeaveTypePojo
import tech.zalnonex.oca.internal.pojo.hr.team.TeamPojo
import tech.zalnonex.oca.internal.pojo.hr.timesheet.TimesheetPojo
import tech.zalnonex.oca.internal.pojo.notifications.DeviceToken
import tech.zalnonex.oca.internal.pojo.notifications.NotificationItem
import tech.zalnonex.oca.internal.pojo.notifications.NotificationPatchPojo
import tech.zalnonex.oca.internal.pojo.notifications.NotificationsPaginationItem
import tech.zalnonex.oca.internal.pojo.refresh_token.ChangePassword
import tech.zalnonex.oca.internal.pojo.refresh_token.OkMessage
import tech.zalnonex.oca.internal.pojo.refresh_token.ResetPassword
import tech.zalnonex.oca.internal.pojo.work.documents.DirectoriesItem
import tech.zalnonex.oca.internal.pojo.work.documents.Documents
import tech.zalnonex.oca.internal.pojo.work.documents.DocumentsItem
import tech.zalnonex.oca.internal.pojo.work.documents.ShareUser
import tech.zalnonex.oca.internal.pojo.work.meetings.MeetingsListPaginationPojo
import tech.zalnonex.oca.internal.pojo.work.meetings.MeetingsListPojo
import tech.zalnonex.oca.internal.pojo.work.meetings.postMeeting.PostMeeting
import tech.zalnonex.oca.internal.pojo.work.project.EmployeesPojo
import tech.zalnonex.oca.internal.pojo.work.project.UploadFile
import tech.zalnonex.oca.internal.pojo.work.project.post.PostProject
import tech.zalnonex.oca.internal.pojo.work.project.view.ProjectListPojo
import tech.zalnonex.oca.internal.pojo.work.project.view.ProjectMeetings
import tech.zalnonex.oca.internal.pojo.work.project.view.ProjectTasks
import tech.zalnonex.oca.internal.pojo.work.project.view.statistic.ProjectStatisticsPojo
import tech.zalnonex.oca.internal.pojo.work.response.ResponseUser
import tech.zalnonex.oca.internal.pojo.work.tasks.CheckListItem
import tech.zalnonex.oca.internal.pojo.work.tasks.CheckListItemPost
import tech.zalnonex.oca.internal.pojo.work.tasks.Comments
import tech.zalnonex.oca.internal.pojo.work.tasks.TasksListPojo
import tech.zalnonex.oca.internal.pojo.work.tasks.post.PostTasks
import tech.zalnonex.oca.internal.pojo.work.tasks.post.PostUpdateTasks

interface ApiService {

    /**
     * request Login to get tokens
     * @param value - Login info
     */
    @POST("/api/v1/login/")
    fun postLoginToServer(
        @retrofit2.http.Body value: LoginPojo
    ): Call<TokenPojo>

    /**
     * request new Access token
     * @param refreshToken - refresh token info
     */
    @POST("/api/v1/refresh-token/")
    fun requestAccessToken(
        @retrofit2.http.Body refreshToken: TokenPojo
    ): Call<TokenPojo>

    /**
     * Unlike postLoginToServer and requestAccessToken, this call carries the Authorization value,
     * so it needs an access token already stored. The response is parsed as the same DeviceToken
     * type that was sent. When the adapter comes from RetrofitClient.getAdapter, a 401 here, as on
     * any authorized method, makes CustomAuthenticator refresh the tokens and retry.
     */
    @POST("/api/v1/employee-device-token/")
    fun postDeviceInfo(
        @Header("Authorization") token: String,
        @Body value: DeviceToken
    ): Call<DeviceToken>

    /**
     * request change password data
     */
    @POST("/api/v1/accounts/password-change/")
    fun changePassword(
        @Header("Authorization") token: String,
        @Body model: ChangePassword
    ): Call<OkMessage>


    /**
     * request reset password
     */
    @POST("/api/v1/accounts/password-reset/")
    fun resetPassword(
        @Body model: ResetPassword
    ): Call<OkMessage>


    /**
     * request set password
     */
    @POST("/api/v1/accounts/password-set/{reset_token}/")
    fun setPassword(
        @Path("reset_token") token: String,
        @Body model: ChangePassword
    ): Call<OkMessage>


    /**
     * request download Document
     */
    @Streaming
    @GET
    fun downloadFileFromDocuments(
        @Header("Authorization") token: String,
        @Url fileUrl: String
    ): Call<ResponseBody>


    /**
     * request Personal data of current user from server
     */
    @GET("/api/v1/whoami/")
    fun getPersonalData(
        @Header("Authorization") token: String
    ): Call<EmployeesListPojo>


    /**
     * request Dashboard information from server
     */
    @GET("/api/v1/dashboard-static/")
    fun getDashboard(
        @Header("Authorization") token: String
    ): Call<Dashboard>

    /**
     * This is the same request as getAllEmployeesFromServer below; only the element type differs,
     * so one JSON array is read into either EmployeesPojo or EmployeesListPojo. By default Gson
     * skips JSON fields a class lacks and leaves absent fields at their defaults, so each type
     * fills only what it declares. The same pattern appears elsewhere. patchProject and
     * completeProject send the same PATCH. The two updateSelectedTasksFromServer overloads differ
     * only by body type. The two getDashboard overloads hit different paths. In each case the
     * argument types at the call site choose the endpoint.
     */
    @GET("/api/v1/employees/")
    fun getEmployeesFromServer(
        @Header("Authorization") token: String
    ): Call<List<EmployeesPojo>>


    /**
     * request Employees list from server
     */
    @GET("/api/v1/employees/")
    fun getAllEmployeesFromServer(
        @Header("Authorization") token: String
    ): Call<List<EmployeesListPojo>>


    /**
     * request Personal information from server
     */
    @GET("/api/v1/employees/{id}/")
    fun getSelectedEmployeeFromServer(
        @Header("Authorization") token: String,
        @Path("id") id: Long
    ): Call<EmployeesListPojo>

    /**
     * request ProjectList information from server
     */
    @GET("/api/v1/projects/?completed=0")
    fun getAllProjectsFromServer(
        @Header("Authorization") token: String
    ): Call<List<ProjectListPojo>>

    /**
     * request my ProjectList information from server
     */
    @GET("/api/v1/projects/?completed=0&project_type=by_me")
    fun getMyProjectsFromServer(
        @Header("Authorization") token: String
    ): Call<List<ProjectListPojo>>


    /**
     * request completed ProjectList information from server
     */
    @GET("/api/v1/projects/?completed=1")
    fun getCompletedProjectsFromServer(
        @Header("Authorization") token: String
    ): Call<List<ProjectListPojo>>

    /**
     * request Selected ProjectList information from server
     */
    @GET("/api/v1/projects/{id}/")
    fun getSelectedProjectFromServer(
        @Header("Authorization") token: String,
        @Path("id") id: Long?
    ): Call<ProjectListPojo>


    /**
     * request Meetings of selected Project from server
     */
    @GET("/api/v1/projects/{id}/meetings/")
    fun getProjectMeetings(
        @Header("Authorization") token: String,
        @Path("id") id: Int
    ): Call<ProjectMeetings>


    /**
     * request TasksList information from server
     */
    @GET("/api/v1/projects/{id}/tasks/")
    fun getTasksProjectFromServer(
        @Header("Authorization") token: String,
        @Path("id") id: Long?
    ): Call<ProjectTasks>


    /**
     * request TasksList created by me from server
     */
    @GET("/api/v1/tasks/?task_type=by_me")
    fun getTasksByMeFromServer(
        @Header("Authorization") token: String
    ): Call<List<TasksListPojo>>


    /**
     * request TasksList information from server
     */
    @GET("/api/v1/tasks/")
    fun getTasksByMeFromServerWithFilter(
        @Header("Authorization") token: String,
        @Query("task_type", encoded = true) type: String?,
        @Query("project") projectid: Long?,
        @Query("statuses", encoded = true) statuses: String?,
        @Query("priorities") priorities: String?
    ): Call<List<TasksListPojo>>


    /**
     * request TasksList for me from server
     */
    @GET("/api/v1/tasks/?task_type=for_me")
    fun getTasksToMeFromServer(
        @Header("Authorization") token: String
    ): Call<List<TasksListPojo>>

    /**
     * request TasksList information from server
     */
    @GET("/api/v1/tasks/")
    fun getTasksToMeFromServerWithFilter(
        @Header("Authorization") token: String,
        @Query("task_type", encoded = true) type: String?,
        @Query("project") projectid: Long?,
        @Query("statuses", encoded = true) statuses: String?,
        @Query("priorities") priorities: String?
    ): Call<List<TasksListPojo>>

    /**
     * request Selected TasksList information from server
     */
    @GET("/api/v1/tasks/{id}/")
    fun getSelectedTasksFromServer(
        @Header("Authorization") token: String,
        @Path("id") id: Long?
    ): Call<TasksListPojo>


    /**
     * request Specific Project Statistic
     */
    @GET("/api/v1/projects/{id}/statistics/")
    fun getStatisticOfSelectedProject(
        @Header("Authorization") token: String,
        @Path("id") id: Long?
    ): Call<ProjectStatisticsPojo>


    /**
     * request Patch Project
     */
    @PATCH("/api/v1/projects/{id}/")
    fun patchProject(
        @Header("Authorization") token: String,
        @Path("id") id: Long?,
        @Body value: PostProject
    ): Call<ProjectListPojo>


    /**
     * request Create Project
     */
    @POST("/api/v1/projects/")
    fun postCreateProject(
        @Header("Authorization") token: String,
        @Body value: PostProject
    ): Call<ProjectListPojo>


    /**
     * request Complete Project
     */
    @PATCH("/api/v1/projects/{id}/")
    fun completeProject(
        @Header("Authorization") token: String,
        @Path("id") id: Long?,
        @Body value: PostProject
    ): Call<ProjectListPojo>

    /**
     * request Delete Project
     */
    @DELETE("/api/v1/projects/{id}/")
    fun deleteProject(
        @Header("Authorization") token: String,
        @Path("id") id: Long?
    ): Call<Void>

    /**
     * request Update Selected Task
     */
    @PATCH("/api/v1/tasks/{id}/")
    fun updateSelectedTasksFromServer(
        @Header("Authorization") token: String,
        @Path("id") id: Long?,
        @Body value: PostUpdateTasks
    ): Call<TasksListPojo>


    /**
     * request Update Selected Task
     */
    @PATCH("/api/v1/tasks/{id}/")
    fun updateSelectedTasksFromServer(
        @Header("Authorization") token: String,
        @Path("id") id: Long?,
        @Body value: PostTasks
    ): Call<TasksListPojo>


    /**
     * request Create Task
     */
    @POST("/api/v1/tasks/")
    fun postCreateTasks(
        @Header("Authorization") token: String,
        @Body value: PostTasks
    ): Call<TasksListPojo>


    /**
     * request Create Task Comment
     */
    @POST("/api/v1/tasks/{id}/create_comment/")
    fun postTaskCreateComment(
        @Header("Authorization") token: String,
        @Path("id") id: Long,
        @Body value: Comments
    ): Call<Comments>

    /**
     * request MeetingsList information from server
     */
    @GET("/api/v1/meetings/")
    fun getAllMeetingsFromServer(
        @Header("Authorization") token: String
    ): Call<List<MeetingsListPojo>>


    /**
     * request Meetings in date range from server
     */
    @GET("/api/v1/meetings/")
    fun getCalendarMeetingsFromServer(
        @Header("Authorization") token: String,
        @Query("date_from") dateFrom: String?,
        @Query("date_to") dateTo: String?
    ): Call<MeetingsListPaginationPojo>


    /**
     * request Specific Meeting information from server
     */
    @GET("/api/v1/meetings/{id}/")
    fun getSelectedMeetingFromServer(
        @Header("Authorization") token: String,
        @Path("id") id: Long?
    ): Call<MeetingsListPojo>


    /**
     * request Create Meeting
     */
    @POST("/api/v1/meetings/")
    fun postCreateMeeting(
        @Header("Authorization") token: String,
        @Body value: PostMeeting
    ): Call<MeetingsListPojo>


    /**
     * request Create Meeting Comment
     */
    @POST("/api/v1/meetings/{id}/create_comment/")
    fun postMeetingsCreateComment(
        @Header("Authorization") token: String,
        @Path("id") id: Long,
        @Body value: Comments
    ): Call<Comments>


    /**
     * request Create Leave
     */
    @POST("/api/v1/leaves/")
    fun postCreateLeaveItem(
        @Header("Authorization") token: String,
        @Body value: CreateLeavePojo
    ): Call<LeaveItemPojo>


    /**
     * request Update Meeting
     */
    @PATCH("/api/v1/meetings/{id}/")
    fun updateMeeting(
        @Header("Authorization") token: String,
        @Path("id") id: Long,
        @Body value: PostMeeting
    ): Call<MeetingsListPojo>


    /**
     * request Delete Meeting
     */
    @DELETE("/api/v1/meetings/{id}/")
    fun deleteMeeting(
        @Header("Authorization") token: String,
        @Path("id") id: Long
    ): Call<Void>


    /**
     * delete comment
     */
    @DELETE("/api/v1/comments/{id}/")
    fun deleteComment(
        @Header("Authorization") token: String,
        @Path("id") id: Long
    ): Call<ResponseBody>


    /**
     * request DocComposed
     */
    @GET("/api/v1/doc-composed/")
    fun getFolderData(
        @Header("Authorization") token: String,
        @Query("directory") folderId: Long
    ): Call<Documents>


    /**
     * request Response Notification
     */
    @GET("/api/v1/notifications/")
    fun getNotifications(
        @Header("Authorization") token: String,
        @Query("page") page: Int
    ): Call<NotificationsPaginationItem>


    /**
     * Patch Response Notification
     */
    @POST("/api/v1/notifications/updating/")
    fun patchNotifications(
        @Header("Authorization") token: String,
        @Body value: NotificationPatchPojo?
    ): Call<List<NotificationItem>>


    /**
     * request Response Timesheet
     */
    @GET("/api/v1/timesheet/")
    fun getTimesheet(
        @Header("Authorization") token: String,
        @Query("date") from: String?, @Query("tzinfo") tzInfo: String?
    ): Call<TimesheetPojo>


    /**
     * request Response Timesheet
     */
    @GET("/api/v1/timesheet/{id}/")
    fun getDetailTimesheet(
        @Header("Authorization") token: String,
        @Path("id") id: Long,
        @Query("date") from: String?
    ): Call<TimesheetPojo>


    /**
     * request Response Team Timesheet
     */
    @GET("/api/v1/timesheet/team/")
    fun getTeam(@Header("Authorization") token: String, @Query("date") from: String?): Call<List<TeamPojo>>


    /**
     * request Response Attendance info
     */
    @GET("/api/v1/attendance-info/")
    fun getDashboard(
        @Header("Authorization") token: String,
        @Query("date_from") from: String?, @Query("date_to") to: String?
    ): Call<List<DashboardPojo>>


    /**
     * request Response list of allowances
     */
    @GET("/api/v1/state-properties/")
    fun getAllowancesList(
        @Header("Authorization") token: String,
        @Query("assigned") assigned: Boolean?,
        @Query("categories") categories: String?
    ): Call<List<AllowancePojo>>

    /**
     * Takes only the Authorization value and returns the whole category list, with no filter or
     * paging. By contrast, getAllowancesList above takes its categories filter as a single String
     * and its assigned flag as a nullable Boolean, and each is left out of the query when null.
     */
    @GET("/api/v1/property-categories/")
    fun getAllowancesCategoryList(
        @Header("Authorization") token: String
    ): Call<List<AllowanceCategoryPojo>>


    /**
     * request Response leaves types
     */
    @GET("/api/v1/leave_type/")
    fun getLeaveTypes(@Header("Authorization") token: String): Call<List<LeaveTypePojo>>

    /**
     * request Response departments
     */
    @GET("/api/v1/departments/")
    fun getDepartments(@Header("Authorization") token: String): Call<List<DepartmentPojo>>


    /**
     * request Response leaves by types
     */
    @GET("/api/v1/leaves/")
    fun getLeaveItems(
        @Header("Authorization") token: String,
        @Query("types") types: List<Long>?,
        @Query("department") department: Long?,
        @Query("date") date: String?
    ): Call<List<LeaveItemPojo>>


    /**
     * request Response leaves by id
     */
    @GET("/api/v1/leaves/{id}/")
    fun getLeaveItemById(
        @Header("Authorization") token: String,
        @Path("id") id: Long
    ): Call<LeaveItemPojo>


    /**
     * request Approve or Reject leave by id
     */
    @POST("/api/v1/leaves/{id}/approve_or_reject/")
    fun postApproveRejectLeave(
        @Header("Authorization") token: String,
        @Path("id") leaveId: Long,
        @Body value: LeaveApproveRejectPojo?
    ): Call<LeaveApproveRejectPojo>


    /**
     * request Post Doctor Excuse
     */
    @POST("/api/v1/doctor-excuse/")
    fun postDoctorExcuse(
        @Header("Authorization") token: String,
        @Body value: LeavePostDoctorExcusePojo?
    ): Call<ResponseBody>


    /**
     * request to Upload File
     */
    @Multipart
    @POST("/api/v1/upload-file/")
    fun uploadFile(
        @Header("Authorization") token: String,
        @Part file: MultipartBody.Part
    ): Call<UploadFile>


    /**
     * request to Add CheckList item to Task
     */
    @POST("/api/v1/tasks/{id}/checklist-items/")
    fun postCheckListItem(
        @Header("Authorization") token: String,
        @Path("id") taskId: Long,
        @Body model: CheckListItemPost
    ): Call<CheckListItem>


    /**
     * request to Update CheckList item of Task
     */
    @PATCH("/api/v1/tasks/{id}/checklist-items/{item_id}/")
    fun patchCheckListItem(
        @Header("Authorization") token: String,
        @Path("id") taskId: Long,
        @Path("item_id") itemId: Long,
        @Body model: CheckListItem
    ): Call<CheckListItem>


    /**
     * request to Delete CheckList item of Task
     */
    @DELETE("/api/v1/tasks/{id}/checklist-items/{item_id}/")
    fun deleteCheckListItem(
        @Header("Authorization") token: String,
        @Path("id") taskId: Long,
        @Path("item_id") id: Long
    ): Call<ResponseBody>


    /**
     * request Share Directory with Users
     */
    @POST("/api/v1/directories/{id}/users/")
    fun postShareDirectory(
        @Header("Authorization") token: String,
        @Path("id") id: Long,
        @Body model: ShareUser?
    ): Call<List<ResponseUser>>


    /**
     * request Share Files User
     */
    @POST("/api/v1/documents/{id}/users/")
    fun postShareFiles(
        @Header("Authorization") token: String,
        @Path("id") id: Long,
        @Body model: ShareUser?
    ): Call<List<ResponseUser>>


    /**
     * request  DocComposed
     */
    @GET("/api/v1/doc-composed/")
    fun getMyFiles(
        @Header("Authorization") token: String
    ): Call<Documents>


    /**
     * request Delete File
     */
    @DELETE("/api/v1/documents/{id}/")
    fun deletedMyFiles(
        @Header("Authorization") token: String, @Path("id") id: Long
    ): Call<ResponseBody>


    /**
     * request DocFavorites
     */
    @GET("/api/v1/doc-favorites/")
    fun getStarredFiles(
        @Header("Authorization") token: String
    ): Call<Documents>


    /**
     * request Rename File
     */
    @PATCH("/api/v1/documents/{id}/")
    fun renameMyFiles(
        @Header("Authorization") token: String,
        @Path("id") id: Long,
        @Body model: DocumentsItem?
    ): Call<DocumentsItem>


    /**
     * request Delete Directory
     */
    @DELETE("/api/v1/directories/{id}/")
    fun deleteMyDirectories(
        @Header("Authorization") token: String, @Path("id") id: Long
    ): Call<ResponseBody>


    /**
     * request Rename Directory
     */
    @PATCH("/api/v1/directories/{id}/")
    fun renameMyDirectories(
        @Header("Authorization") token: String,
        @Path("id") id: Long,
        @Body model: DirectoriesItem?
    ): Call<DirectoriesItem>


    /**
     * request Add File to favorites
     */
    @POST("/api/v1/documents/{id}/favorite/")
    fun addToStarredFile(
        @Header("Authorization") token: String,
        @Path("id") id: Long,
        @Body model: DocumentsItem?
    ): Call<DocumentsItem>


    /**
     * request Add Directory to favorites
     */
    @POST("/api/v1/directories/{id}/favorite/")
    fun addToStarredDirectory(
        @Header("Authorization") token: String,
        @Path("id") id: Long,
        @Body model: DirectoriesItem?
    ): Call<DirectoriesItem>


    /**
     * request DocFavorites
     */
    @GET("/api/v1/doc-favorites/")
    fun getStarredFolderData(
        @Header("Authorization") token: String,
        @Query("directory") folderId: Long
    ): Call<Documents>


    /**
     * request Create Directory
     */
    @POST("/api/v1/directories/")
    fun createFolder(
        @Header("Authorization") token: String,
        @Body model: DirectoriesItem?
    ): Call<DirectoriesItem>


    /**
     * request to Get Shared With Me
     */
    @GET("/api/v1/doc-shared-with-me/")
    fun getSharedDocumentsWithMe(
        @Header("Authorization") token: String
    ): Call<Documents>


    /**
     * request to Get Shared With Me
     */
    @GET("/api/v1/doc-shared-with-me/")
    fun getDetailSharedDocumentsWithMe(
        @Header("Authorization") token: String,
        @Query("directory") folderId: Long
    ): Call<Documents>


    /**
     * request to Get Shared By Me
     */
    @GET("/api/v1/doc-shared-by-me/")
    fun getSharedDocumentsByMe(
        @Header("Authorization") token: String
    ): Call<Documents>


    /**
     * request to Get Shared By Me
     */
    @GET("/api/v1/doc-shared-by-me/")
    fun getDetailSharedDocumentsByMe(
        @Header("Authorization") token: String,
        @Query("directory") folderId: Long
    ): Call<Documents>


    /**
     * request to Upload File To Docs
     */
    @Multipart
    @POST("/api/v1/documents/")
    fun uploadDocumentPhotoOrVideo(
        @Header("Authorization") token: String,
        @Part file: MultipartBody.Part,
        @Part directoryId: MultipartBody.Part?
    ): Call<DocumentsItem>


    /**
     * request Company documents
     */
    @GET("/api/v1/doc-company/")
    fun getCompanyFiles(
        @Header("Authorization") token: String
    ): Call<Documents>


    /**
     * request Company documents of directory
     */
    @GET("/api/v1/doc-company/")
    fun getDetailCompanyDirectories(
        @Header("Authorization") token: String,
        @Query("directory") folderId: Long
    ): Call<Documents>


    /**
     * request to send Director Message
     */
    @POST("/api/v1/director-messages/")
    fun postDirectorMessage(
        @Header("Authorization") token: String,
        @Body model: DirectorMessage?
    ): Call<DirectorMessage>


    /**
     * request to update Director Message
     */
    @PATCH("/api/v1/director-messages/{id}/")
    fun patchDirectorMessage(
        @Header("Authorization") token: String,
        @Path("id") id: Long,
        @Body model: DirectorMessage?
    ): Call<DirectorMessage>


    /**
     * request to delete Director Message
     */
    @DELETE("/api/v1/director-messages/{id}/")
    fun deleteDirectorMessage(
        @Header("Authorization") token: String,
        @Path("id") id: Long
    ): Call<DirectorMessage>


    /**
     * request Director Message by id
     */
    @GET("/api/v1/director-messages/{id}/")
    fun getDirectorMessageById(
        @Header("Authorization") token: String,
        @Path("id") id: Long
    ): Call<DirectorMessage>


}
