/*
 * Draws a horizontal strip of avatar images that keeps sliding left one slot at a time. After the
 * first layout gives the view its width, enough ImageViews are created to cover it, placed so one
 * avatar is centered. An AnimatorSet then shifts them all left together. When the set ends, the
 * leftmost view moves behind the rightmost with the next image, and a new set starts. animatorSet
 * holds the running set; detaching clears it and attaching restarts the loop.
 */
package com.alnetor.ewaapp.games.duelsgame.presentation.search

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

import com.alnetor.ewaapp.domain.entity.Avatar
import com.alnetor.ewaapp.utils.extensions.dpToPx

class AvatarCarouselView : FrameLayout {

    private val fullHeight = dpToPx(100).toInt()
    private val widthAvatarView = dpToPx(100).toInt()

    private val avatarViews = mutableListOf<ImageView>()

    private var avatarIndex: Int = 0

    private var animatorSet: AnimatorSet? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // avatarViews is still empty on the first attach, so the first start comes from the layout
        // listener instead.
        if (animatorSet == null && avatarViews.isNotEmpty()) {
            repeatAnimation()
        }
    }

    override fun onDetachedFromWindow() {
        val set = animatorSet
        // Clearing the field before end() matters. end() reports onAnimationEnd, and the identity
        // check there then fails, so the loop stops instead of restarting.
        animatorSet = null
        set?.end()
        super.onDetachedFromWindow()
    }

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, fullHeight)
        // Width is zero until layout, so avatar creation waits for the first global layout.
        // Removing the listener first keeps this to one run.
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                initAvatarViews()
                startAnimation()
            }
        })
    }

    private fun initAvatarViews() {
        // Two extra views cover the partial slots at both edges. With a width of 1080px and 300px
        // per avatar this gives 1080/300 + 2 = 5 views.
        val avatarCount = width / widthAvatarView + 2
        repeat(avatarCount) {
            val view = ImageView(context).apply {
                layoutParams = LayoutParams(widthAvatarView, fullHeight)
                scaleType = ImageView.ScaleType.CENTER_INSIDE
                setImageResource(getNextAvatarDrawable())
            }
            avatarViews.add(view)
        }

        val widthView = width
        var halfBtnX = widthAvatarView / 2
        while (true) {
            if (halfBtnX >= widthView / 2) {
                break
            }
            halfBtnX += widthAvatarView
        }
        // halfBtnX grows 150, 450, 750 until it passes 540, giving emptySpace 210. The views land
        // at -210, 90, 390, 690 and 990, and 390 + 150 = 540 is the middle.
        val emptySpace = halfBtnX - widthView / 2
        var currentX = -emptySpace.toFloat()
        for (view in avatarViews) {
            view.x = currentX
            currentX += widthAvatarView
            addView(view)
        }
    }

    private fun getNextAvatarDrawable(): Int {
        val values = Avatar.values
        if (values.getOrNull(avatarIndex) == null) {
            avatarIndex = 0
        }
        val drawable = values[avatarIndex]
        avatarIndex++
        return drawable.bitmapRes
    }

    private fun startAnimation() {
        animatorSet = AnimatorSet().apply {
            cancel()
            playTogether(avatarViews.map { view ->
                ObjectAnimator.ofFloat(view, View.X, view.x - widthAvatarView)
            })
            duration = 700L
            interpolator = AccelerateDecelerateInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Only the set still stored in animatorSet may chain the next step.
                    if (animation === animatorSet) {
                        repeatAnimation()
                    }
                }
            })
        }.also { it.start() }
    }

    private fun repeatAnimation() {
        val firstAvatar = avatarViews.removeAt(0)
        // After a shift the first view sits one slot past the left edge. Moving it after the last
        // keeps the list ordered left to right, for example -510 goes to 690 + 300 = 990.
        firstAvatar.x = avatarViews.last().x + widthAvatarView
        firstAvatar.setImageResource(getNextAvatarDrawable())
        avatarViews.add(firstAvatar)
        startAnimation()
    }
}
