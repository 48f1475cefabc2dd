/*
 * A selectable avatar, stored on the server as "avatar_man_1", with its round and large pictures.
 */
package com.alnetor.ewaapp.domain.model

import com.alnetor.ewaapp.R

object AvatarMan1 : Avatar("avatar_man_1", R.drawable.ic_avatar_man_1, R.drawable.ic_avatar_man_1_bitmap)
