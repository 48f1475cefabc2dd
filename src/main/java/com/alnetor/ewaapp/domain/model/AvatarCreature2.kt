/*
 * Avatar singleton keyed "avatar_woman_2" with vector and bitmap drawables.
 */
package com.alnetor.ewaapp.domain.model

import com.alnetor.ewaapp.R

object AvatarCreature2 : Avatar("avatar_woman_2", R.drawable.ic_avatar_creature_2, R.drawable.ic_avatar_creature_2_bitmap)
