/*
 * A single-child ViewGroup that draws its own drag shadow: the platform shadow is left blank, and
 * the dragged view is repainted on the container's canvas at offsets tracked from drag events.
 * startDragChild records the target and starts the drag. dispatchDragEvent then updates
 * dragX/dragY, onDrag and dragTarget as events arrive, and dispatchDraw paints the target at those
 * offsets above the child. A drop handled elsewhere is reported through dropHandled(). Without
 * that report, the shadow animates back onto the target before the state is cleared.
 */
package com.alnetor.ewaapp.games.memento.presentation.game.custom

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.ClipData
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.DragEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator

import com.alnetor.ewaapp.games.memento.presentation.game.DragDropHelper
import com.alnetor.ewaapp.utils.extensions.addListener
import com.alnetor.ewaapp.utils.extensions.startDragAndDropCompat

class DragContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * The dragged view, set before the drag starts; the DRAG_STARTED and DRAG_LOCATION handlers
     * and the settling animation require it to be non-null.
     */
    internal var dragTarget: View? = null
    /**
     * Top-left of the drawn shadow, in container coordinates.
     */
    private var dragX = 0f
    private var dragY = 0f
    /**
     * Set by dropHandled() and cleared on ACTION_DRAG_ENDED; it decides between settling back and
     * clearing at once.
     */
    private var dropHandled = false
    /**
     * True from ACTION_DRAG_STARTED until the state is cleared; dispatchDraw only paints while it
     * is set.
     */
    internal var onDrag = false
    /**
     * Action of the previous drag event, -1 when none, so ACTION_DRAG_ENDED can tell whether a
     * drop preceded it.
     */
    private var lastDragAction = -1


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Any child count other than one throws IllegalStateException.
        if (childCount != 1) error("Only Support One Child")
        val child = getChildAt(0)
        measureChild(child, widthMeasureSpec, heightMeasureSpec)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The sole child fills the container.
        getChildAt(0).layout(0, 0, r - l, b - t)
    }

    fun startDragChild(
        target: View,
        data: ClipData?,
        myLocalState: Any?,
        flags: Int
    ): Boolean {
        // Only one drag at a time; dragTarget is assigned before starting because the DRAG_STARTED
        // handler dereferences it, and it is reset if the start fails.
        return if (!onDrag && dragTarget == null) {
            dragTarget = target
            // The blank platform shadow makes the canvas-drawn copy the only visible shadow.
            target.startDragAndDropCompat(data, EmptyDragShadowBuilder(target), myLocalState, flags)
                .also { if (!it) dragTarget = null }
        }
        else
            false
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Drawing after the children puts the shadow on top; save/restore undoes the translation.
        super.dispatchDraw(canvas)
        if (onDrag && dragTarget != null)
            canvas.apply {
                save()
                drawDragShadow(this)
                restore()
            }
    }

    private fun drawDragShadow(canvas: Canvas) {
        // Shifts the origin so the target, drawing in its own local coordinates, lands at dragX,
        // dragY.
        canvas.translate(dragX, dragY)
        dragTarget!!.draw(canvas)
    }

    fun dropHandled() {
        dropHandled = true
    }

    fun disableDragMode() {
        if (onDrag) {
            onDrag = false
            dragTarget = null
            invalidate()
        }
    }

    // Animates the drawn shadow from the drop point back to the target's own position
    private fun animateSettling(event: DragEvent) {
        val containerLoc = IntArray(2)
        getLocationOnScreen(containerLoc)
        val targetLoc = IntArray(2)
        dragTarget!!.getLocationOnScreen(targetLoc)
        val dragData = event.localState as DragDropHelper.DragData
        // Finger offset inside the target. Example: finger raw x 230, target at screen x 200, so
        // the offset is 30. A drop at event.x 400 starts the shadow at 370, and with the container
        // at screen x 50 it ends at 150.
        val fingerOffsetX = dragData.rawCoordinates.first - targetLoc.first()
        val fingerOffsetY = dragData.rawCoordinates.second - targetLoc.last()
        val animatorX = ValueAnimator.ofFloat(
            event.x - fingerOffsetX,
            (targetLoc[0] - containerLoc[0]).toFloat()
        ).apply {
            addUpdateListener { animator ->
                dragX = animator.animatedValue as Float
                invalidate()
            }
        }
        val animatorY = ValueAnimator.ofFloat(
            event.y - fingerOffsetY,
            (targetLoc[1] - containerLoc[1]).toFloat()
        ).apply {
            addUpdateListener { animator ->
                dragY = animator.animatedValue as Float
                invalidate()
            }
        }
        AnimatorSet().apply {
            playTogether(animatorX, animatorY)
            interpolator = AccelerateDecelerateInterpolator()
            addListener {
                onAnimationEnd {
                    // The shadow stays at the target's spot for 100 ms before being cleared.
                    postDelayed({
                        onDrag = false
                        dragTarget = null
                        invalidate()
                    }, 100)
                }
            }
        }
            .let {
                it.start()
            }
    }

    override fun dispatchDragEvent(event: DragEvent): Boolean {
        // Children get the event first, so a dropHandled() call made during it is seen by the
        // branches below.
        val handled = super.dispatchDragEvent(event)
        when (event.action) {
            DragEvent.ACTION_DRAG_STARTED -> {
                val containerLoc = IntArray(2)
                this.getLocationOnScreen(containerLoc)
                val targetLoc = IntArray(2)
                dragTarget!!.getLocationOnScreen(targetLoc)
                // The shadow starts exactly over the target.
                dragX = (targetLoc[0] - containerLoc[0]).toFloat()
                dragY = (targetLoc[1] - containerLoc[1]).toFloat()
                onDrag = true
            }
            DragEvent.ACTION_DRAG_ENDED -> {
                // A handled drop was already cleared in ACTION_DROP, so only the flag is reset.
                if (dropHandled) {
                    dropHandled = false
                }
                else {
                    // No drop reached this container, because the last event was not a drop.
                    // State is cleared at once with no settling animation.
                    if (lastDragAction != DragEvent.ACTION_DROP) {
                        onDrag = false
                        dragTarget = null
                        dropHandled = false
                        lastDragAction = -1
                    }
                }
            }
            DragEvent.ACTION_DROP -> {
                // An unhandled drop settles back with animation, and that animation clears the
                // state.
                if (!dropHandled) animateSettling(event)
                else {
                    onDrag = false
                    dragTarget = null
                }
            }
            DragEvent.ACTION_DRAG_LOCATION -> {
                val targetLoc = IntArray(2)
                dragTarget!!.getLocationOnScreen(targetLoc)
                val dragData = event.localState as DragDropHelper.DragData
                val fingerOffsetX = dragData.rawCoordinates.first - targetLoc.first()
                val fingerOffsetY = dragData.rawCoordinates.second - targetLoc.last()
                // Keeps the grab offset so the shadow follows the finger.
                dragX = event.x - fingerOffsetX
                dragY = event.y - fingerOffsetY
            }
        }
        invalidate()
        // Recorded after processing so the next event sees the previous action.
        lastDragAction = event.action
        return handled
    }

    private class EmptyDragShadowBuilder(view: View) : View.DragShadowBuilder(view) {
        override fun onDrawShadow(canvas: Canvas) {
        }
    }
}
