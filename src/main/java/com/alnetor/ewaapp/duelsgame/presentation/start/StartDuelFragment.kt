/*
 * Start screen for duels: it shows an HTML-formatted info text and a start button, and plays the
 * entry and exit animations of the two side icons and the centre icon. Button taps, the end of the
 * exit fade and the return from the duel activity are all passed to the presenter. The presenter
 * decides what runs next through the StartDuelView calls. A duel runs in this order: open
 * animation, tap, close animation, fade end, duel activity, activity result, open animation again.
 */
package com.alnetor.ewaapp.duelsgame.presentation.start

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.Button
import android.widget.ImageView

import androidx.core.text.HtmlCompat

import com.arellomobile.mvp.MvpAppCompatFragment
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.alnetor.ewaapp.EwaApp
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.duelsgame.presentation.DuelsGameActivity
import com.alnetor.ewaapp.settings.presentation.avatar.SelectAvatarFragment
import com.alnetor.ewaapp.ui.views.CustomFontTextView
import com.alnetor.ewaapp.utils.DialogUtils

import javax.inject.Inject

class StartDuelFragment : MvpAppCompatFragment(), StartDuelView {

	/**
	 * The field is filled twice, first by Dagger and then by Moxy. Moxy's value is the same
	 * instance, because providePresenter returns this field.
	 */
	@Inject
	@InjectPresenter
	lateinit var presenter: StartDuelPresenter

	@ProvidePresenter
	fun providePresenter() = presenter


	override fun onCreate(savedInstanceState: Bundle?) {
		// Injection must come before super.onCreate. The Moxy delegate there asks providePresenter
		// for the presenter, and that would touch an uninitialised lateinit field.
		EwaApp.getInstance().appComponent.inject(this)
		super.onCreate(savedInstanceState)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		return inflater.inflate(R.layout.fragment_main_duels, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		view.findViewById<CustomFontTextView>(R.id.games_duels_info).text = HtmlCompat.fromHtml(getString(R.string.games_duels_info), HtmlCompat.FROM_HTML_MODE_LEGACY)
		// Each tap goes to the presenter, which ignores repeat taps while a duel start is already
		// being handled.
		requireView().findViewById<Button>(R.id.start_duel_button).setOnClickListener { presenter.onStartDuel() }
	}

	/**
	 * Both side icons slide in from off-screen while the centre icon fades in. All three
	 * animations share one duration.
	 */
	override fun openScreenAnimation() {
		requireView().findViewById<ImageView>(R.id.left_icon).let {
			startSlidingAnimation(it, isSlideOut = true, isLeft = true)
		}
		requireView().findViewById<ImageView>(R.id.right_icon).let {
			startSlidingAnimation(it, isSlideOut = true, isLeft = false)
		}
		requireView().findViewById<ImageView>(R.id.ic_icon_vs).let {
			startFadeAnimation(it, isFadeIn = true)
		}
	}

	/**
	 * This reverses openScreenAnimation. Only the fade reports its end, and since all three
	 * animations start together with the same duration, that end marks the end of the whole exit.
	 */
	override fun closeScreenAnimation() {
		requireView().findViewById<ImageView>(R.id.left_icon).let {
			startSlidingAnimation(it, isSlideOut = false, isLeft = true)
		}
		requireView().findViewById<ImageView>(R.id.right_icon).let {
			startSlidingAnimation(it, isSlideOut = false, isLeft = false)
		}
		requireView().findViewById<ImageView>(R.id.ic_icon_vs).let {
			// The presenter reacts to this callback by opening the duel game, so the game opens
			// only after the icons have left.
			startFadeAnimation(it, isFadeIn = false) {
				presenter.onEndCloseScreenAnimation()
			}
		}
	}

	override fun openChooseAvatar() {
		fragmentManager?.beginTransaction()?.add(zh.ewa.ewaapp.R.id.root_layout, SelectAvatarFragment.newInstance(true))
			?.addToBackStack(null)
			?.commitAllowingStateLoss()
	}

	override fun openDuelsGame() {
		// The request code lets onActivityResult recognise the return from this activity.
		startActivityForResult(Intent(context, DuelsGameActivity::class.java), DUEL_REQUEST_CODE)
		activity?.overridePendingTransition(R.anim.screen_fade_in, R.anim.screen_fade_out)
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// Any result code counts, including a cancel. The presenter then replays the open
		// animation and allows a new start.
		if (requestCode == DUEL_REQUEST_CODE) {
			presenter.onReturnFromDuel()
		}
	}

	override fun showError(errorMessage: String) {
		DialogUtils.showMessage(context, errorMessage)
	}

	/**
	 * Moves the icon along X by one full screen width. With isSlideOut true it goes from
	 * off-screen to its laid-out place, and with false it goes back out. For example, with a width
	 * of 1080 px and isLeft true, slide-out runs from -1080 to 0, while with isLeft false it runs
	 * from 1080 to 0.
	 */
	private fun startSlidingAnimation(view: ImageView, isSlideOut: Boolean, isLeft: Boolean) {
		view.visibility = View.VISIBLE
		// The width comes from the system display metrics, not from the view's parent, so the icon
		// always starts fully off-screen.
		val screenWidth = Resources.getSystem().displayMetrics.widthPixels.toFloat()
		val translateAnimation = when {
			isLeft && isSlideOut -> {
				TranslateAnimation(-screenWidth, 0f, 0f, 0f)
			}
			isLeft && !isSlideOut -> {
				TranslateAnimation(0f, -screenWidth, 0f, 0f)
			}
			!isLeft && isSlideOut -> {
				TranslateAnimation(screenWidth, 0f, 0f, 0f)
			}
			!isLeft && !isSlideOut -> {
				TranslateAnimation(0f, screenWidth, 0f, 0f)
			}
			else -> return
		}
		translateAnimation.apply {
			duration = ANIMATION_DURATION
			// fillAfter keeps the icon at its end position. Without it, an icon that had slid out
			// would jump back into view.
			fillAfter = true
		}
		view.startAnimation(translateAnimation)
	}

	private fun startFadeAnimation(view: ImageView, isFadeIn: Boolean, animationEndCallback: (() -> Unit)? = null) {
		// A fade-in starts from fully transparent and a fade-out from the view's alpha property,
		// because AlphaAnimation never changes that property.
		val fadeAnimation = AlphaAnimation(if (isFadeIn) 0f else view.alpha, if (isFadeIn) 1f else 0f).apply {
			duration = ANIMATION_DURATION
			fillAfter = true
		}

		// A listener is attached only when a callback is given, so the open animation runs without
		// one.
		if (animationEndCallback != null) {
			fadeAnimation.setAnimationListener(
				object : Animation.AnimationListener {
					override fun onAnimationStart(animation: Animation?) {}
					override fun onAnimationRepeat(animation: Animation?) {}
					override fun onAnimationEnd(animation: Animation?) {
						animationEndCallback.invoke()
					}
				}
			)

		}

		view.startAnimation(fadeAnimation)
	}

	companion object {
		/**
		 * Duration in milliseconds, shared by the slide and fade animations.
		 */
		private const val DUEL_REQUEST_CODE = 245
		private const val ANIMATION_DURATION = 250L
	}

}
