/*
 * Maps string keys to Word entries under index, plus an integer total, defaulting to empty and 0.
 */
package com.alnetor.ewaapp.network

import com.alnetor.ewaapp.models.Word
import com.google.gson.annotations.SerializedName

data class SampleSubtitlesWords(

	@SerializedName("index")
	var index: Map<String, Word> = mapOf(),

	@SerializedName("total")
	var total: Int = 0
)
