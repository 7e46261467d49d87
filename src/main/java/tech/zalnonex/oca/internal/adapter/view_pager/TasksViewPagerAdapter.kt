package tech.zalnonex.oca.internal.adapter.view_pager

/**
 * Titled pages in the order they are added, as AttendanceViewPagerAdapter holds them.
 */
typealias TasksViewPagerAdapter = AttendanceViewPagerAdapter
