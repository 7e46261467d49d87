/*
 * Pairs an optional DocumentsItem with a mutable progress value that starts at -1.
 */
package tech.zalnonex.oca.internal.pojo.work.documents

data class DocumentsItemWithProgress(
    var documentsItem: DocumentsItem?= null,
    var progress: Float = -1F
)
