package tech.zalnonex.oca.internal.ui.main.child._work.work_tasks.card

import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Base of the bottom sheets. The material fragment always creates a BottomSheetDialog, so the
 * dialog is handed out with that type. It exists only between onCreateDialog and the sheet's
 * destruction, and never when the fragment is added to a container instead of being shown.
 */
open class BottomSheetDialogFragment :
    com.google.android.material.bottomsheet.BottomSheetDialogFragment() {

    override fun getDialog(): BottomSheetDialog {
        return super.getDialog() as BottomSheetDialog
    }
}
