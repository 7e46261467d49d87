package tech.zalnonex.oca.internal.pojo.dashboard.leaves

/**
 * The employee of a dashboard leave has the JSON shape of a latecomer's user.
 */
typealias User = tech.zalnonex.oca.internal.pojo.dashboard.latecomers.User
