/*
 * Avatar singleton keyed "avatar_woman_1" with vector and bitmap drawables.
 */
package com.alnetor.ewaapp.domain.model

import com.alnetor.ewaapp.R

object AvatarCreature1 : Avatar("avatar_woman_1", R.drawable.ic_avatar_creature_1, R.drawable.ic_avatar_creature_1_bitmap)
