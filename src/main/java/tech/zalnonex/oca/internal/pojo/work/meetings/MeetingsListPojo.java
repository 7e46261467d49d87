/*
 * Holds one meeting as Gson parses it: Gson writes the private fields directly by their serialized
 * names, and the getters and setters do nothing but read and write those same fields. Nested
 * values reuse classes from other packages: the creator is a full EmployeesListPojo, agenda
 * entries are TaskFile objects and comments use the tasks package's Comments type.
 */
package tech.zalnonex.oca.internal.pojo.work.meetings;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import tech.zalnonex.oca.internal.pojo.hr.employees.EmployeesListPojo;
import tech.zalnonex.oca.internal.pojo.work.meetings.postMeeting.CreateExternalAttendees;
import tech.zalnonex.oca.internal.pojo.work.tasks.Comments;
import tech.zalnonex.oca.internal.pojo.work.tasks.post.attachments.TaskFile;

/**
 * A meeting as the server returns it. A Java class, so Kotlin callers can read it both as
 * properties (model.title) and through getters (getTitle()). Every field stays null when its key is
 * absent; Gson fills the lists as ArrayLists.
 */
public class MeetingsListPojo
{
    /**
     * Long rather than long, so a missing id stays null instead of becoming 0.
     */
    @SerializedName("id")
    private Long id;

    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    @SerializedName("location")
    private String location;

    @SerializedName("status")
    private String status;

    /**
     * Start and remind times are kept as the server's strings; nothing here parses them.
     */
    @SerializedName("start_time")
    private String startTime;

    @SerializedName("remind_time")
    private String remindTime;

    /**
     * Boolean rather than boolean: an absent key leaves null, so a caller that unboxes it without
     * a null check throws.
     */
    @SerializedName("is_owner")
    private Boolean isOwner;

    @SerializedName("project")
    private Project project;

    /**
     * The creator is parsed as a whole employee record; its fields missing from the JSON stay
     * null.
     */
    @SerializedName("creator")
    private EmployeesListPojo creator;

    @SerializedName("invited_employees")
    private List<InvitedEmployeesItem> invitedEmployees;

    /**
     * The field name differs from the key external_attendees, and the accessors follow the field,
     * so Kotlin sees this list as createExternalAttendees.
     */
    @SerializedName("external_attendees")
    private List<CreateExternalAttendees> createExternalAttendees;

    @SerializedName("agenda")
    private List<TaskFile> agenda;

    /**
     * Likewise the key comments lands in commentsList, read as getCommentsList().
     */
    @SerializedName("comments")
    private List<Comments> commentsList;

    public Long getId()
    {
        return id;
    }

    public void setId(Long id)
    {
        this.id = id;
    }

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public String getDescription()
    {
        return description;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public String getLocation()
    {
        return location;
    }

    public void setLocation(String location)
    {
        this.location = location;
    }

    public String getStatus()
    {
        return status;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }

    public String getStartTime()
    {
        return startTime;
    }

    public void setStartTime(String startTime)
    {
        this.startTime = startTime;
    }

    public String getRemindTime()
    {
        return remindTime;
    }

    public void setRemindTime(String remindTime)
    {
        this.remindTime = remindTime;
    }

    /**
     * Named getIsOwner and setIsOwner, so Kotlin reads and writes it as the property isOwner.
     */
    public Boolean getIsOwner()
    {
        return isOwner;
    }

    public void setIsOwner(Boolean isOwner)
    {
        this.isOwner = isOwner;
    }

    public Project getProject()
    {
        return project;
    }

    public void setProject(Project project)
    {
        this.project = project;
    }

    public EmployeesListPojo getCreator()
    {
        return creator;
    }

    public void setCreator(EmployeesListPojo creator)
    {
        this.creator = creator;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it change this meeting.
     */
    public List<InvitedEmployeesItem> getInvitedEmployees()
    {
        return invitedEmployees;
    }

    public void setInvitedEmployees(List<InvitedEmployeesItem> invitedEmployees)
    {
        this.invitedEmployees = invitedEmployees;
    }

    public List<CreateExternalAttendees> getCreateExternalAttendees()
    {
        return createExternalAttendees;
    }

    public void setCreateExternalAttendees(List<CreateExternalAttendees> createExternalAttendees)
    {
        this.createExternalAttendees = createExternalAttendees;
    }

    public List<TaskFile> getAgenda()
    {
        return agenda;
    }

    public void setAgenda(List<TaskFile> agenda)
    {
        this.agenda = agenda;
    }

    public List<Comments> getCommentsList()
    {
        return commentsList;
    }

    /**
     * Setters store what they are given, null included, with no check or copy.
     */
    public void setCommentsList(List<Comments> commentsList)
    {
        this.commentsList = commentsList;
    }
}
