/*
 * Shows a row of avatar images that slides left by one avatar width at a time, in an endless loop.
 * After the first layout pass it creates enough ImageViews to cover the width, places them so one
 * avatar is centered, and starts an AnimatorSet that moves them all left together. When a slide
 * ends, the leftmost view is moved to the right end with the next avatar image, and another slide
 * starts. The animatorSet field marks the running loop: detaching clears it and stops the loop,
 * and re-attaching restarts it once views exist.
 */
package com.alnetor.ewaapp.duelsgame.presentation.search

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import com.alnetor.ewaapp.dpToPx
import com.alnetor.ewaapp.domain.model.Avatar

class AvatarCarouselView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The row is this tall and each avatar slot is this wide, both converted from dp to pixels
     * once when the view is constructed.
     */
    private val fullHeight = dpToPx(100).toInt()
    private val widthAvatarView = dpToPx(100).toInt()
    private val avatarViews: MutableList<ImageView> = mutableListOf()
    private var avatarIndex: Int = 0
    private var animatorSet: AnimatorSet? = null

    init {
        val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, fullHeight)
        setLayoutParams(layoutParams)
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

            override fun onGlobalLayout() {
                // Width is known only after layout, so the views are built here once, and the
                // listener removes itself to avoid building them again.
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                initAvatarViews()
                startAnimation()
            }
        })
    }

    private fun initAvatarViews() {
        // Holds the view count, not a size: enough slots to fill the width plus two spare; e.g.
        // width 1080 px with 300 px avatars gives 1080/300 = 3, plus 2 = 5 views.
        val heightWidth = (width / widthAvatarView + 2)
        for (i in 0 until heightWidth) {
            val imageView = ImageView(context)
            val layoutParams = LayoutParams(widthAvatarView, fullHeight)
            imageView.layoutParams = layoutParams
            imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
            imageView.setImageResource(getNextAvatarDrawable())
            avatarViews.add(imageView)
        }

        // Shift the row so that one avatar is centered horizontally
        var extraSpace = 0
        val centerX = width / 2
        var currentX = widthAvatarView / 2
        // Finds the first slot center at or past the view's center; e.g. centerX 540 and slot 300:
        // 150, 450, 750, so extraSpace 210, the row starts at -210, and the third avatar spans
        // 390..690, centered on 540.
        while (currentX < centerX) {
            currentX += widthAvatarView
        }
        extraSpace = currentX - centerX
        var startX = -extraSpace.toFloat()
        avatarViews.forEach {
            it.x = startX
            startX += widthAvatarView
            addView(it)
        }
    }

    private fun getNextAvatarDrawable(): Int {
        val values = Avatar.values
        // Wraps back to the first avatar once the index runs past the end, so the images repeat in
        // order.
        if (values.getOrNull(avatarIndex) == null) {
            avatarIndex = 0
        }
        return values[avatarIndex++].bitmapRes
    }

    private fun startAnimation() {
        val set = AnimatorSet()
        set.cancel()
        animatorSet = set
        val animators = mutableListOf<Animator>()
        for (imageView in avatarViews) {
            // Each target is taken from the view's current x, so the views must already sit at
            // their resting positions when this is called.
            animators.add(ObjectAnimator.ofFloat(imageView, View.X, imageView.x - widthAvatarView))
        }
        set.playTogether(animators)
        set.duration = 700
        set.interpolator = AccelerateDecelerateInterpolator()
        set.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Each finished slide starts the next one, so the carousel runs while the view is
                // attached to a window.
                if (animatorSet === animation) repeatAnimation()
            }
        })
        set.start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A null set with existing views means the loop was stopped by a detach; before the first
        // layout the list is empty and the layout listener starts it instead.
        if (animatorSet == null && avatarViews.isNotEmpty()) repeatAnimation()
    }

    override fun onDetachedFromWindow() {
        val set = animatorSet
        // Cleared before end() so the end callback sees a different set and does not restart the
        // loop; end() jumps the views to their final positions.
        animatorSet = null
        set?.end()
        super.onDetachedFromWindow()
    }

    private fun repeatAnimation() {
        // Recycles the view that has just slid off the left: it goes one slot to the right of the
        // last view and gets the next image, so the row keeps the same count.
        val imageView = avatarViews.removeAt(0)
        val newX = avatarViews.last().x + widthAvatarView
        imageView.x = newX
        imageView.setImageResource(getNextAvatarDrawable())
        avatarViews.add(imageView)
        startAnimation()
    }
}
