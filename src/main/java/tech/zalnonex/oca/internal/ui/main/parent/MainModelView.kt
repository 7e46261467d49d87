/*
 * Base ViewModel that exposes, through ResponseRepository, LiveData of request response codes and
 * messages for subclasses and their views to observe.
 */
package tech.zalnonex.oca.internal.ui.main.parent

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import tech.zalnonex.oca.internal.repository.ResponseRepository

open class MainModelView : ViewModel() {

    fun responseCodeAction(): LiveData<Int> = ResponseRepository.requestsCode()

    fun responseMessageAction(): LiveData<String> = ResponseRepository.requestsMessage()

}
