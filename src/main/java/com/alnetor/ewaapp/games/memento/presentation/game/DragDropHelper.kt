package com.alnetor.ewaapp.games.memento.presentation.game

import android.annotation.SuppressLint
import android.view.DragEvent
import android.view.MotionEvent
import android.view.View
import com.alnetor.ewaapp.games.memento.presentation.game.custom.DragContainer

/**
 * Drags a word view over the pictures inside a DragContainer and reports the picture it is dropped
 * on.
 */
object DragDropHelper {

    /**
     * Drag local state: the dragged word and where the finger went down, in screen coordinates.
     */
    data class DragData(val wordId: String, val rawCoordinates: Pair<Float, Float>)

    @SuppressLint("ClickableViewAccessibility")
    fun makeDraggable(view: View, wordId: String, container: DragContainer) {
        view.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                container.startDragChild(v, null, DragData(wordId, event.rawX to event.rawY), 0)
            } else {
                false
            }
        }
    }

    fun makeDropTarget(view: View, container: DragContainer, onDrop: (wordId: String) -> Unit) {
        view.setOnDragListener { _, event ->
            when (event.action) {
                DragEvent.ACTION_DRAG_STARTED -> true
                DragEvent.ACTION_DROP -> {
                    val data = event.localState as? DragData
                    if (data != null) {
                        container.dropHandled()
                        onDrop(data.wordId)
                    }
                    true
                }
                else -> true
            }
        }
    }
}
