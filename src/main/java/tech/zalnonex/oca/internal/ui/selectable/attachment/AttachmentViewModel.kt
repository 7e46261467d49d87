/*
 * Hands an upload request to UploadFileRepository and returns its LiveData unchanged, so the
 * calling screen can observe the file's upload progress. A null result from the repository reaches
 * the caller as is.
 */
package tech.zalnonex.oca.internal.ui.selectable.attachment

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import java.io.File
import tech.zalnonex.oca.internal.pojo.work.project.UploadFileWithProgress
import tech.zalnonex.oca.internal.repository.UploadFileRepository
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

class AttachmentViewModel : ViewModel() {

    fun uploadAgenda(
        accessToken: String,
        refreshToken: String,
        sprefs: SharedPreferenceWrapper,
        file: File
    ): LiveData<UploadFileWithProgress>? {
        return UploadFileRepository.uploadFileWithProgress(
            accessToken,
            refreshToken,
            sprefs,
            file
        )
    }
}
