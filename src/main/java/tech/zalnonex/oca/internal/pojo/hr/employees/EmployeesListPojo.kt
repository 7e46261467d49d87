package tech.zalnonex.oca.internal.pojo.hr.employees

import com.google.gson.annotations.SerializedName
import tech.zalnonex.oca.internal.pojo.hr.team.Department
import tech.zalnonex.oca.internal.pojo.hr.timesheet.PropertiesItem

/**
 * An employee as returned by whoami, the employee list and the employee detail. Every field
 * defaults to null, so there is a no-argument constructor (used as an empty placeholder before the
 * server answers) and keys missing from the JSON stay null. documents, educations and properties
 * come only with the employee detail. The phone fields keep their JSON names.
 */
data class EmployeesListPojo(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("first_name") val firstName: String? = null,
    @SerializedName("last_name") val lastName: String? = null,
    @SerializedName("avatar") val avatar: String? = null,
    @SerializedName("position") val position: String? = null,
    @SerializedName("job_title") val jobTitle: String? = null,
    @SerializedName("department") val department: Department? = null,
    @SerializedName("employment_status") val employmentStatus: String? = null,
    @SerializedName("rfid_code") val rfidCode: String? = null,
    @SerializedName("birthday") val birthday: String? = null,
    @SerializedName("gender") val gender: String? = null,
    @SerializedName("marital_status") val maritalStatus: String? = null,
    @SerializedName("nationality") val nationality: String? = null,
    @SerializedName("shirt_size") val shirtSize: String? = null,
    @SerializedName("hired_date") val hiredDate: String? = null,
    @SerializedName("work_phone") val work_phone: String? = null,
    @SerializedName("mobile_phone") val mobile_phone: String? = null,
    @SerializedName("home_phone") val home_phone: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("city") val city: String? = null,
    @SerializedName("street") val street: String? = null,
    @SerializedName("country") val country: String? = null,
    @SerializedName("documents") val documents: List<DocumentsItem>? = null,
    @SerializedName("educations") val educations: List<EducationsItem>? = null,
    @SerializedName("properties") val properties: List<PropertiesItem>? = null
) {

    /**
     * Returns the employees of list whose employment status is not "terminated", in their order.
     * Employees with no status are kept.
     */
    fun removeTerminatedEmployees(list: List<EmployeesListPojo>): List<EmployeesListPojo>? {
        return list.filter { it.employmentStatus != EMPLOYMENT_STATUS_TERMINATED }
    }

    companion object {
        private const val EMPLOYMENT_STATUS_TERMINATED = "terminated"
    }
}
