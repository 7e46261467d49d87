/*
 * Declares a one-method callback that receives the WorkModel of a clicked item.
 */
package tech.zalnonex.oca.internal.ui.main.child._work.main

import tech.zalnonex.oca.internal.model.WorkModel

interface ItemClick {
    fun clickItem(item: WorkModel)
}
