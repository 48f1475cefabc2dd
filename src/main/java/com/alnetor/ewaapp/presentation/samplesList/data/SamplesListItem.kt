/*
 * Pairs a video sample with an image URL as one samples-list entry.
 */
package com.alnetor.ewaapp.presentation.samplesList.data

import com.alnetor.ewaapp.models.VideoSample

data class SamplesListItem(
    val sample: VideoSample,
    val imageUrl: String
)
