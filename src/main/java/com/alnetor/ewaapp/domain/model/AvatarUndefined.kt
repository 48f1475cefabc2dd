/*
 * Copies AvatarMan1's name and both drawables, so it looks identical.
 */
package com.alnetor.ewaapp.domain.model

object AvatarUndefined : Avatar(AvatarMan1.name, AvatarMan1.drawRes, AvatarMan1.bitmapRes)
