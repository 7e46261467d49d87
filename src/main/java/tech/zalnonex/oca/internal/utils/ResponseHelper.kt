/*
 * Turns response codes and messages published by MainModelView into toasts through UiHelper. Each
 * recover method attaches an observer to the view model's LiveData for the given lifecycle and
 * returns that LiveData, or null when the view model or its LiveData is null. After showing a
 * toast, the observer clears the stored value in ResponseRepository so the same result is not
 * shown again.
 */
package tech.zalnonex.oca.internal.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import java.net.HttpURLConnection
import tech.zalnonex.oca.internal.helper.UiHelper
import tech.zalnonex.oca.internal.repository.ResponseRepository
import tech.zalnonex.oca.internal.ui.main.parent.MainModelView

class ResponseHelper {

    /**
     * Maps a code to toast text: for example, 201 gives "Success", 502 gives "Server connection is
     * lost", and 404 falls through to "404". Every branch also clears the repository's request
     * code.
     */
    private fun returnResponseContent(code: Int): String {
        return when (code) {
            HttpURLConnection.HTTP_CREATED, HttpURLConnection.HTTP_OK -> {
                ResponseRepository.setNullRequestCode()
                "Success"
            }
            HttpURLConnection.HTTP_BAD_REQUEST -> {
                ResponseRepository.setNullRequestCode()
                "Please check you request"
            }
            HttpURLConnection.HTTP_BAD_GATEWAY, HttpURLConnection.HTTP_INTERNAL_ERROR -> {
                ResponseRepository.setNullRequestCode()
                "Server connection is lost"
            }

            else -> {
                ResponseRepository.setNullRequestCode()
                code.toString()
            }
        }
    }

    fun recoverResponseCode(
        viewModel: MainModelView?, uiHelper: UiHelper?,
        lifecycle: LifecycleOwner
    ): LiveData<Int>? {
        return viewModel?.responseCodeAction()?.apply {
            observe(lifecycle, Observer {
                // Show a toast for the current code, then reset it
                value?.let {
                    // The toast uses the LiveData's current value, read through the apply receiver
                    // rather than the observer argument, and nothing is shown when that value is
                    // null.
                    uiHelper?.showToast(ResponseHelper().returnResponseContent(it))
                    ResponseRepository.setNullRequestCode()
                }

            })
        }
    }

    private fun returnResponseMessageContent(message: String): String {
        return message
    }

    fun recoverResponseMessage(
        viewModel: MainModelView?, uiHelper: UiHelper?, lifecycle: LifecycleOwner
    ): LiveData<String>? {
        return viewModel?.responseMessageAction()?.apply {
            observe(lifecycle, Observer {
                // Show a toast for the current message, then reset it
                value?.let {
                    uiHelper?.showToast(ResponseHelper().returnResponseMessageContent(it))
                    ResponseRepository.setNullRequestMessage()
                }
            })
        }
    }
}
