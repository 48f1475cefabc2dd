/*
 * Video sample row that carries the sample and its cover URL. It equals another sample row when
 * the sample ids match, and imageUrl is ignored.
 */
package com.alnetor.ewaapp.presentation.materialDetails.data

import com.alnetor.ewaapp.models.VideoSample

class SampleItem(val sample: VideoSample, val imageUrl: String) : MaterialDetailsListItem(MaterialDetailsItemType.VIDEO_SAMPLE) {
    override fun equals(other: Any?): Boolean {
        return if (super.equals(other)) {
            (other as SampleItem).sample.id == sample.id
        } else false
    }
}
