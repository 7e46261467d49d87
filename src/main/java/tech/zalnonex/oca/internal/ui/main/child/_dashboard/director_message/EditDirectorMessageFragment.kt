package tech.zalnonex.oca.internal.ui.main.child._dashboard.director_message

/**
 * These must match the "permission_type" values DirectorMessageActivity passes in.
 */
private const val editType = 1
private const val createType = 2
