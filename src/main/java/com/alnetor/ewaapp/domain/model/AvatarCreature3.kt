/*
 * Avatar singleton keyed "avatar_woman_3" with vector and bitmap drawables.
 */
package com.alnetor.ewaapp.domain.model

import com.alnetor.ewaapp.R

object AvatarCreature3 : Avatar("avatar_woman_3", R.drawable.ic_avatar_creature_3, R.drawable.ic_avatar_creature_3_bitmap)
