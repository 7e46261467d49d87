package tech.zalnonex.oca.internal.pojo.work.meetings.postMeeting;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * A meeting guest from outside the company, sent to and read from the server and passed between
 * screens as a Parcelable. A Java class, so Kotlin callers can use both property syntax and
 * getX()/setX(). Two attendees are equal when all four fields are equal; a new attendee has a null
 * id until the server gives it one.
 */
public class CreateExternalAttendees implements Parcelable
{
    @SerializedName("id")
    private Long id;

    @SerializedName("full_name")
    private String fullName;

    @SerializedName("email")
    private String email;

    @SerializedName("company")
    private String company;

    public CreateExternalAttendees()
    {
    }

    /**
     * Fields are read in the order writeToParcel writes them.
     */
    protected CreateExternalAttendees(Parcel in)
    {
        id = (Long) in.readValue(Long.class.getClassLoader());
        fullName = in.readString();
        email = in.readString();
        company = in.readString();
    }

    public static final Creator<CreateExternalAttendees> CREATOR = new Creator<CreateExternalAttendees>()
    {
        @Override
        public CreateExternalAttendees createFromParcel(Parcel in)
        {
            return new CreateExternalAttendees(in);
        }

        @Override
        public CreateExternalAttendees[] newArray(int size)
        {
            return new CreateExternalAttendees[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // writeValue keeps a null id null.
        dest.writeValue(id);
        dest.writeString(fullName);
        dest.writeString(email);
        dest.writeString(company);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public Long getId()
    {
        return id;
    }

    public void setId(Long id)
    {
        this.id = id;
    }

    public String getFullName()
    {
        return fullName;
    }

    public void setFullName(String fullName)
    {
        this.fullName = fullName;
    }

    public String getEmail()
    {
        return email;
    }

    public void setEmail(String email)
    {
        this.email = email;
    }

    public String getCompany()
    {
        return company;
    }

    public void setCompany(String company)
    {
        this.company = company;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CreateExternalAttendees that = (CreateExternalAttendees) o;
        return Objects.equals(id, that.id)
                && Objects.equals(fullName, that.fullName)
                && Objects.equals(email, that.email)
                && Objects.equals(company, that.company);
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(id, fullName, email, company);
    }
}
