/*
 * Groups a required list of type ids with a department id that may be null.
 */
package tech.zalnonex.oca.internal.pojo.hr.leave_requests

data class FilterObject(
    val types : ArrayList<Long>,
    val departmentId : Long?,
)
