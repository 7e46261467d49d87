package tech.zalnonex.oca.internal.pojo.work.project

/**
 * The rank of a project's creator: the same JSON as the rank in the project views.
 */
typealias Rank = tech.zalnonex.oca.internal.pojo.work.project.view.Rank
