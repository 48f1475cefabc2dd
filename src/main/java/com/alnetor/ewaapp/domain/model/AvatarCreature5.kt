/*
 * Avatar singleton keyed "avatar_woman_5" with vector and bitmap drawables.
 */
package com.alnetor.ewaapp.domain.model

import com.alnetor.ewaapp.R

object AvatarCreature5 : Avatar("avatar_woman_5", R.drawable.ic_avatar_creature_5, R.drawable.ic_avatar_creature_5_bitmap)
