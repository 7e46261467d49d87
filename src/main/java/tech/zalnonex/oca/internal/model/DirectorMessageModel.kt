package tech.zalnonex.oca.internal.model

import androidx.annotation.DrawableRes

/**
 * One entry of the message author picker: the author name and a drawable resource id for the
 * avatar.
 */
data class DirectorMessageModel(
    val name: String,
    @DrawableRes val avatar: Int
)
