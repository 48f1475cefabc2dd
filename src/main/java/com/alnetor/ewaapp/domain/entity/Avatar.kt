package com.alnetor.ewaapp.domain.entity

import androidx.annotation.DrawableRes
import com.alnetor.ewaapp.domain.model.AvatarCreature1
import com.alnetor.ewaapp.domain.model.AvatarCreature2
import com.alnetor.ewaapp.domain.model.AvatarCreature3
import com.alnetor.ewaapp.domain.model.AvatarCreature4
import com.alnetor.ewaapp.domain.model.AvatarCreature5
import com.alnetor.ewaapp.domain.model.AvatarCreature6
import com.alnetor.ewaapp.domain.model.AvatarMan1

/**
 * A user picture. name is the key the server stores; drawRes is the round picture, bitmapRes the
 * large one used in lists and carousels.
 */
abstract class Avatar(
    val name: String,
    @DrawableRes val drawRes: Int,
    @DrawableRes val bitmapRes: Int
) {

    companion object {

        /**
         * The avatars a user can choose from, in display order.
         */
        val values: List<Avatar>
            get() = listOf(
                AvatarMan1,
                AvatarCreature1,
                AvatarCreature2,
                AvatarCreature3,
                AvatarCreature4,
                AvatarCreature5,
                AvatarCreature6
            )

        /**
         * An unknown or missing name gives AvatarUndefined.
         */
        fun getAvatarByName(name: String?): Avatar =
            values.firstOrNull { it.name == name } ?: AvatarUndefined
    }
}
