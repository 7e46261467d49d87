package tech.zalnonex.oca.internal.model

import androidx.annotation.DrawableRes

/**
 * One tile of a section menu: its title (also the key the click handlers match on) and a drawable
 * resource id for its icon.
 */
data class WorkModel(
    val title: String,
    @DrawableRes val image: Int
)
