/*
 * Combines a word index with segments keyed by string, read from the words and segments keys.
 */
package com.alnetor.ewaapp.network

import com.alnetor.ewaapp.models.SampleSegment
import com.google.gson.annotations.SerializedName

data class SampleSubtitlesResponse(

	@SerializedName("words")
	var words: SampleSubtitlesWords = SampleSubtitlesWords(),

	@SerializedName("segments")
	var segments: Map<String, SampleSegment> = mapOf()
)
