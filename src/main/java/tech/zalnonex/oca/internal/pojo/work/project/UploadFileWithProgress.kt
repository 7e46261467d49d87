package tech.zalnonex.oca.internal.pojo.work.project

/**
 * Pairs an upload's result with its progress from 0 to 1. progress is -1F until it is set, and
 * uploadFile stays null until the server has answered.
 */
data class UploadFileWithProgress(
    var uploadFile: UploadFile? = null,
    var progress: Float = -1F
)
