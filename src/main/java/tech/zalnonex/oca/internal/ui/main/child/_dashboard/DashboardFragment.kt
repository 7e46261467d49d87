package tech.zalnonex.oca.internal.ui.main.child._dashboard

/**
 * Top-level private constants, visible only inside this file.
 */
private const val DASHBOARD_CACHE_FILENAME = "dashboard_stats.json"
private const val COUNT_LATECOMERS = 100
private const val COUNT_MEETINGS = 4
private const val COUNT_TASKS = 4
private const val COUNT_LEAVES = 4
