/*
 * Two serializable flags, banner and bannerBooks, both true unless set otherwise.
 */
package com.alnetor.ewaapp.utils.remoteconf.domain

import java.io.Serializable

data class RemoteBannerParams(
    val banner: Boolean = true,
    val bannerBooks: Boolean = true
) : Serializable
