package tech.zalnonex.oca.internal.ui.main.child._work.work_documents.fragments.shared_with_me

/**
 * Distinct codes selecting the shared-with-me or shared-by-me listing.
 */
private const val SHARED_WITH_ME = 0
private const val SHARED_BY_ME = 1
