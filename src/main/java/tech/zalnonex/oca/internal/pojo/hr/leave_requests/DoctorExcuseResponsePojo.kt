/*
 * Pairs an OkHttp response body with a file name; neither may be null.
 */
package tech.zalnonex.oca.internal.pojo.hr.leave_requests

import okhttp3.ResponseBody

data class DoctorExcuseResponsePojo (
    var responseBody: ResponseBody,
    var fileName: String,
        )
