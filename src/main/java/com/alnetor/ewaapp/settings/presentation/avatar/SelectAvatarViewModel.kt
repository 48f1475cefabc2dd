/*
 * Carries one loaded user's name and avatar plus the full avatar list.
 */
package com.alnetor.ewaapp.settings.presentation.avatar

import com.alnetor.ewaapp.domain.entity.Avatar

data class SelectAvatarViewModel(
        val selectedName: String,
        val selectedAvatar: Avatar,
        val avatars: List<Avatar>
)
