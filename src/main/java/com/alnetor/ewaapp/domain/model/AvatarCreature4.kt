/*
 * Avatar singleton keyed "avatar_woman_4" with vector and bitmap drawables.
 */
package com.alnetor.ewaapp.domain.model

import com.alnetor.ewaapp.R

object AvatarCreature4 : Avatar("avatar_woman_4", R.drawable.ic_avatar_creature_4, R.drawable.ic_avatar_creature_4_bitmap)
