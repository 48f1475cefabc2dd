/*
 * Avatar singleton keyed "avatar_woman_6" with vector and bitmap drawables.
 */
package com.alnetor.ewaapp.domain.model

import com.alnetor.ewaapp.R

object AvatarCreature6 : Avatar("avatar_woman_6", R.drawable.ic_avatar_creature_6, R.drawable.ic_avatar_creature_6_bitmap)
