package tech.zalnonex.oca.internal.pojo.work.meetings;

import com.google.gson.annotations.SerializedName;

/**
 * The project a meeting belongs to. A Java class, so Kotlin callers can use both the property
 * syntax and getName() and the like. Every field stays null when its key is absent.
 */
public class Project
{
    @SerializedName("id")
    private Long id;

    @SerializedName("name")
    private String name;

    @SerializedName("avatar")
    private String avatar;

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("project_lead")
    private ProjectLead projectLead;

    public Long getId()
    {
        return id;
    }

    public void setId(Long id)
    {
        this.id = id;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getAvatar()
    {
        return avatar;
    }

    public void setAvatar(String avatar)
    {
        this.avatar = avatar;
    }

    public String getCreatedAt()
    {
        return createdAt;
    }

    public void setCreatedAt(String createdAt)
    {
        this.createdAt = createdAt;
    }

    public ProjectLead getProjectLead()
    {
        return projectLead;
    }

    public void setProjectLead(ProjectLead projectLead)
    {
        this.projectLead = projectLead;
    }
}
