/*
 * Lists subtitle segments and marks one row as current. Setting the index rebinds every row, and
 * onBindViewHolder passes each row whether it is that index.
 */
package com.alnetor.ewaapp.presentation.videoPlayer.adapters

import android.view.ViewGroup

import com.alnetor.ewaapp.models.SampleSegment
import com.alnetor.ewaapp.presentation.base.adapters.BaseRecyclerViewAdapter

class SubtitlesAdapter : BaseRecyclerViewAdapter<SampleSegment, SubtitlesViewHolder>() {

    var currentSubtitlePosition: Int = -1
        set(value) {
            // An index past the end is clamped to the last row, so 5 with 3 items gives 2.
            // Negative values pass through, so no row is active.
            field = if (value >= itemCount) itemCount - 1 else value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubtitlesViewHolder {
        return SubtitlesViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: SubtitlesViewHolder, position: Int) {
        holder.bind(data[position], position == currentSubtitlePosition)
    }

}
