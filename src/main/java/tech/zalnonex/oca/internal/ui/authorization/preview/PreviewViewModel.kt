/*
 * Empty view model with no state; the preview fragment gets an instance scoped to itself.
 */
package tech.zalnonex.oca.internal.ui.authorization.preview

import androidx.lifecycle.ViewModel

class PreviewViewModel : ViewModel()
