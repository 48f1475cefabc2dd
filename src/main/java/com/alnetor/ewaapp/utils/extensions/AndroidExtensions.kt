/*
 * Extension helpers for Android views, resources, Realm queries, fragments, lifecycles, animators,
 * WorkManager, confetti and in-app review. Most are independent one-step wrappers. A few build on
 * each other: getLocalizedStringValue resolves its id through getLocalizedStringRes, makeHtml
 * rewrites each link with makeLinkClickable, dismissOnDestroy schedules its dismissal through
 * doOnDestroy, and showInAppReview gets its manager from createReviewManager. Both string
 * redirections look up a prefixed sibling resource by name and fall back to the given id when none
 * exists.
 */
package com.alnetor.ewaapp.utils.extensions

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.RequiresApi
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest

import com.bumptech.glide.Glide
import com.alnetor.ewa_core.domain.model.LanguageModel
import com.alnetor.ewaapp.BuildHelper
import com.alnetor.ewaapp.Constants
import com.alnetor.ewaapp.EwaApp
import com.alnetor.ewaapp.EwaConfig
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.TextFormatter
import com.alnetor.ewaapp.utils.DebouncedClickListener
import com.alnetor.ewaapp.utils.android.listeners.AnimatorListenerImpl
import com.alnetor.ewaapp.utils.android.listeners.OnTabSelectedListenerImpl
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

import io.realm.Realm
import io.realm.RealmModel
import io.realm.Sort

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable
import java.util.Locale

import kotlin.reflect.KClass

import nl.dionsegijn.konfetti.KonfettiView
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size

import timber.log.Timber

fun Context.toast(text: CharSequence) = Toast.makeText(this, text, Toast.LENGTH_SHORT).show()

/**
 * With the default collapse = true the view becomes GONE and gives up its layout space; with false
 * it becomes INVISIBLE and keeps that space.
 */
fun View.hide(collapse: Boolean = true) {
    visibility = if (collapse) View.GONE else View.INVISIBLE
}

fun View.show() { visibility = View.VISIBLE }

fun View.setVisible(visible: Boolean, collapse: Boolean = true) {
    // Same mapping as hide when visible is false, so setVisible(false) collapses by default.
    visibility = if (visible) View.VISIBLE else if (collapse) View.GONE else View.INVISIBLE
}

/**
 * No parent is given, so layout parameters declared on the XML root are not applied until the view
 * is added somewhere.
 */
fun Context.inflate(@LayoutRes resId: Int): View = LayoutInflater.from(this).inflate(resId, null)

/**
 * When attach is true, LayoutInflater returns this parent rather than the inflated child; with the
 * default false the child itself is returned.
 */
fun ViewGroup.inflate(@LayoutRes resId: Int, attach: Boolean = false): View =
        LayoutInflater.from(context).inflate(resId, this, attach)

/**
 * Uses this context's display metrics, e.g. 8 dp at density 2.0 gives 16f.
 */
fun Context.dpToPx(dp: Int): Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics)

/**
 * Divides by the system density rather than this context's, e.g. 48 px at density 3.0 gives 16f.
 */
fun Context.pxToDp(px: Int): Float = px / Resources.getSystem().displayMetrics.density

fun View.dpToPx(dp: Int): Float = context.dpToPx(dp)

fun Toolbar.makeBackForActivity(
        activity: Activity,
        @DrawableRes backIconId: Int = R.drawable.ic_arrow_back_gray
) {
    setNavigationIcon(backIconId)
    // Back navigation is routed through the activity's own back handling.
    setNavigationOnClickListener { activity.onBackPressed() }
}

fun Activity.goTo(clazz: KClass<out Activity>) {
    startActivity(Intent(this, clazz.java))
}

fun Context.color(@ColorRes colorId: Int) = ContextCompat.getColor(this, colorId)

/**
 * A null URL is passed to Glide as an empty string, so a request is still issued for this view.
 */
fun ImageView.loadImage(imageUrl: String?) {
    Glide.with(context)
          .load(imageUrl ?: "")
          .into(this)
}

/**
 * Matches on the "_id" field and returns the managed object, which stays tied to this Realm
 * instance, or null when no row matches.
 */
fun <E : RealmModel> Realm.getById(clazz: Class<E>, id: String): E? {
    return where(clazz).equalTo("_id", id).findFirst()
}

fun <E : RealmModel> Realm.getUnmanaged(clazz: Class<E>, id: String): E? {
    // copyFromRealm detaches the result, so it can be read after the Realm is closed, but changes
    // to it are not persisted.
    val model = where(clazz).equalTo("_id", id).findFirst()
    return model?.let { copyFromRealm(it) }
}

@Suppress("unused")
fun <E : RealmModel> Realm.getAsync(clazz: Class<E>, id: String): E? {
    // findFirstAsync returns immediately with an object that Realm fills in later, so callers must
    // check that it is loaded before reading it.
    return where(clazz).equalTo("_id", id).findFirstAsync()
}

@Suppress("unused")
fun <E : RealmModel> Realm.getAsync(clazz: Class<E>): E? {
    return where(clazz).findFirstAsync()
}

fun <E : RealmModel> Realm.getUnSyncedRows(clazz: Class<E>): Collection<E> {
    // Returns every row whose "synced" field is false.
    return where(clazz).equalTo("synced", false).findAll()
}

@Suppress("unused")
fun <E : RealmModel> Realm.getRowsAsync(clazz: Class<E>): Collection<E> {
    return where(clazz).findAllAsync()
}

fun <E : RealmModel> Realm.getRowsSortedAsync(clazz: Class<E>,
                                              fieldName: String,
                                              sort: Sort): Collection<E> {
    // Results are sorted by fieldName in the given order and load asynchronously like
    // getRowsAsync.
    return where(clazz).findAllSortedAsync(fieldName, sort)
}

@Suppress("unused")
inline fun FragmentManager.transaction(actions: FragmentTransaction.() -> FragmentTransaction) {
    // commitAllowingStateLoss lets the commit run after state has been saved, at the cost of
    // losing it if the host is later restored.
    beginTransaction().actions().commitAllowingStateLoss()
}

/**
 * Serializes the object into memory and reads it back, so every object it references must also be
 * Serializable or writeObject throws.
 */
fun <T : Serializable> T.deepCopy(): T {
    ByteArrayOutputStream().also { byteOutput ->
        ObjectOutputStream(byteOutput).also { objOutput ->
            objOutput.writeObject(this)
            // Closing flushes the object stream, so the byte array below holds the whole object.
            objOutput.close()
        }
        ByteArrayInputStream(byteOutput.toByteArray()).also { byteInput ->
            ObjectInputStream(byteInput).also { objInput ->
                @Suppress("UNCHECKED_CAST")
                return objInput.readObject() as T
            }
        }
    }
}

/**
 * Prepended to a string resource's entry name to find a flavor or language variant.
 */
private const val CHINA_PREFIX = "china_"
private const val SPANISH_PREFIX = "es_"

@StringRes
fun Context.getLocalizedStringRes(@StringRes stringRes: Int): Int = when(EwaConfig.languageToLearn()) {
    "en" -> stringRes
    "es" -> {
        val spanishResName = SPANISH_PREFIX + resources.getResourceEntryName(stringRes)
        val spanishId = resources.getIdentifier(spanishResName, "string", packageName)
        if (spanishId != 0) spanishId else stringRes
    }
    else -> stringRes
}

@StringRes
fun Context.getFlavorStringRes(@StringRes stringRes: Int): Int {
    if (BuildHelper.isFlavorChina()) {
        val flavorResName = CHINA_PREFIX + resources.getResourceEntryName(stringRes)
        val flavorId = resources.getIdentifier(flavorResName, "string", packageName)
        if (flavorId != 0) {
            return flavorId
        }
    }
    return stringRes
}

fun Context.getLocalizedStringValue(@StringRes stringRes: Int): String {
    // Applies only the language redirection, not the flavor one.
    return this.resources.getString(this.getLocalizedStringRes(stringRes))
}

/**
 * Yields 0 when the language code has no entry in the icon map.
 */
fun LanguageModel.getLanguageIcon() = Constants.languageIcons[this.code] ?: 0

fun String.bidiWrap(): String {
    return TextFormatter.bidiWrap(this)
}

@SuppressLint("PrivateResource")
fun TextView.makeHtml(@StringRes htmlStringRes: Int, onClickLink: (String) -> Unit) {
    val htmlAsString = resources.getString(htmlStringRes)
    val htmlAsSpanned = HtmlCompat.fromHtml(htmlAsString, 0)
    val strBuilder = SpannableStringBuilder(htmlAsSpanned)
    val urls = strBuilder.getSpans(0, htmlAsSpanned.length, URLSpan::class.java)
    for (span in urls) {
        makeLinkClickable(strBuilder, span, onClickLink)
    }

    linksClickable = true
    movementMethod = LinkMovementMethod.getInstance()
    text = strBuilder
}

private fun makeLinkClickable(strBuilder: SpannableStringBuilder, span: URLSpan, onClickLink: (String) -> Unit) {
    // The new span reuses the old span's range and flags, so the link text and its behaviour at
    // the span edges stay the same.
    val start = strBuilder.getSpanStart(span)
    val end = strBuilder.getSpanEnd(span)
    val flags = strBuilder.getSpanFlags(span)
    val clickable = object : ClickableSpan() {
        override fun onClick(view: View) {
            onClickLink(span.url)
        }
    }
    strBuilder.setSpan(clickable, start, end, flags)
    // URLSpan is itself clickable, so it is removed to keep only the callback from running.
    strBuilder.removeSpan(span)
}

fun View.debouncedClicks(listener: () -> Unit) {
    // DebouncedClickListener decides which clicks get through; the clicked view is not passed on
    // to listener.
    setOnClickListener(object : DebouncedClickListener() {
        override fun onDebouncedClick(view: View) {
            listener()
        }
    })
}

/**
 * defValue is used when arguments is null or the key is missing or null. Because T is reified, the
 * cast is checked and throws if the stored value has another type.
 */
inline fun <reified T> Fragment.argument(key: String, defValue: T? = null): T? =
    (arguments?.get(key) ?: defValue) as T?

fun AlertDialog.dismissOnDestroy(lifecycleOwner: LifecycleOwner) = apply {
    // The dialog is returned through apply for chaining, and it is dismissed when the owner
    // reaches ON_DESTROY.
    lifecycleOwner.doOnDestroy { dismiss() }
}

fun LifecycleOwner.doOnDestroy(block: () -> Unit) {
    // If the owner is already DESTROYED when the observer is added, the registry sends it no
    // events, so block does not run.
    lifecycle.addObserver(object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            block()
            // The observer removes itself after its single run, so block runs at most once per
            // call.
            lifecycle.removeObserver(this)
        }
    })
}

fun BroadcastReceiver.handleInitializeThrowable(context: Context): Boolean {
    // Returns true when EwaApp.instance is null. In that case it first initializes Timber with the
    // given context so that the error log below, which names the receiver class, application
    // context and package, can be recorded.
    return (EwaApp.instance == null).also { isInitError ->
        if (isInitError) {
            EwaApp.initTimber(context)
            Timber.e(StringBuilder("Error initialising on ${this.javaClass.simpleName}").append(". ")
                    .append("ApplicationContext: ${context.applicationContext?.toString()}. ")
                    .append("Package: ${context.packageName}. ")
                    .append("EwaApp is null: ${EwaApp.instance == null}. ")
                    .append("AppContext is EwaApp: ${context.applicationContext is EwaApp}")
                    .toString()
            )
        }
    }
}

fun Resources.getFloatCompat(@DimenRes resId: Int): Float = ResourcesCompat.getFloat(this, resId)

fun Context.getColorCompat(@ColorRes resId: Int): Int = ContextCompat.getColor(this, resId)

fun View.createAlphaAnimator(values: FloatArray): Animator {
    // ObjectAnimator sets "alpha" through the view's setter. A single value animates from the
    // current alpha to it, and several values act as keyframes.
    return ObjectAnimator.ofFloat(this, "alpha", *values)
}

fun View.createScaleXAnimator(values: FloatArray): Animator {
    return ObjectAnimator.ofFloat(this, "scaleX", *values)
}

fun View.createScaleYAnimator(values: FloatArray): Animator {
    return ObjectAnimator.ofFloat(this, "scaleY", *values)
}

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
fun TextView.createTextColorAnimator(values: IntArray): Animator {
    // ofArgb interpolates each colour channel separately instead of the raw int, and it needs API
    // 21, hence the annotation.
    return ObjectAnimator.ofArgb(this, "textColor", *values)
}

fun View.createElevationAnimator(values: FloatArray): Animator {
    // Animates the "elevation" property with the same value rules as the alpha animator.
    return ObjectAnimator.ofFloat(this, "elevation", *values)
}

/**
 * Returns true if the locale's language is RTL, judged by the directionality of the first
 * character of its display name.
 */
fun Locale.isRTL(): Boolean {
    // displayName is rendered in the default display locale, and an empty name would make the
    // index throw.
    val directionality = Character.getDirectionality(displayName[0])
    return directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT ||
            directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC
}

/**
 * Uses the system density and adds 0.5 before truncating, rounding positive values to the nearest
 * pixel, e.g. 10 at density 2.625 gives 26.25 + 0.5 = 26.75, which becomes 26.
 */
val Int.dpToPx: Int get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
val Float.dpToPx: Int get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
val Double.dpToPx: Int get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

fun RecyclerView.removeAllDecorators() {
    // Remove from the end so the remaining indices stay valid
    for (i in itemDecorationCount - 1 downTo 0) {
        removeItemDecorationAt(i)
    }
}

fun View.startDragAndDropCompat(data: ClipData?, shadowBuilder: View.DragShadowBuilder, localData: Any?, flags: Int): Boolean {
    // ViewCompat chooses the drag call that matches the running API level.
    return ViewCompat.startDragAndDrop(this, data, shadowBuilder, localData, flags)
}

@SuppressLint("RestrictedApi")
fun BottomNavigationView.disableTooltip() {
    (getChildAt(0) as? ViewGroup)?.let { bottomMenuView ->
        (0 until bottomMenuView.childCount).forEach { position ->
            bottomMenuView.getChildAt(position).apply {
                setOnLongClickListener { true }
                isHapticFeedbackEnabled = false
            }
        }
    }
}

fun Animator.addListener(block: AnimatorListenerImpl.() -> Unit) {
    // block configures a fresh AnimatorListenerImpl before it is registered.
    addListener(AnimatorListenerImpl().apply { block() })
}

fun TabLayout.addOnTabSelectedListener(block: OnTabSelectedListenerImpl.() -> Unit) {
    // Same pattern as the animator helper, with a fresh OnTabSelectedListenerImpl.
    addOnTabSelectedListener(OnTabSelectedListenerImpl().apply { block() })
}

inline fun taskConstraintsOf(block: Constraints.Builder.() -> Unit): Constraints =
    Constraints.Builder().apply(block).build()

/**
 * The worker class comes from the type argument, e.g. oneTimeWorkRequestOf<SomeWorker> {
 * setConstraints(c) }.
 */
inline fun <reified W : ListenableWorker> oneTimeWorkRequestOf(
    block: OneTimeWorkRequest.Builder.() -> Unit
): OneTimeWorkRequest =
    OneTimeWorkRequest.Builder(W::class.java).apply(block).build()

fun workDataOf(vararg values: Pair<String, *>): Data = Data.Builder().apply {
    // Data.Builder.put accepts only the types Data supports and throws IllegalArgumentException
    // for any other value.
    values.forEach { (key, value) -> put(key, value) }
}.build()

fun BottomSheetDialog.addViewToRoot(view: View) {
    // The extra view is added beside the sheet in the sheet's parent, and the sheet is then
    // brought to the front so it draws above it. Nothing happens if the sheet view is not found.
    findViewById<View>(R.id.design_bottom_sheet)?.let { bottomSheet ->
        (bottomSheet.parent as ViewGroup).apply {
            addView(view)
        }
        bottomSheet.bringToFront()
    }
}

fun KonfettiView.startDefault() {
    // Particles start 50 px above the top and span the full width plus 50 px on each side. They
    // head downward at 75 to 115 degrees, 150 per second for 3 seconds. Colours listed twice are
    // drawn twice as often.
    val widthPixel = context.resources.displayMetrics.widthPixels
    build()
        .addColors(
            Color.parseColor("#22DAF2"),
            Color.parseColor("#7853EA"),
            Color.parseColor("#FDEA5D"),
            Color.parseColor("#FF8944"),
            Color.parseColor("#22DAF2"),
            Color.parseColor("#FF8944"),
        )
        .setDirection(75.0, 115.0)
        .setSpeed(7f, 15f)
        .setFadeOutEnabled(true)
        .setTimeToLive(300L)
        .addShapes(Shape.Square, Shape.Circle)
        .addSizes(Size(12), Size(16, 6f))
        .setPosition(
            -50f,
            widthPixel + 50f,
            -50f,
            -50f
        )
        .streamFor(150, 3_000L)
}

fun Context.createReviewManager(): ReviewManager {
    return ReviewManagerFactory.create(this)
}

fun Activity.showInAppReview(
    fallback: () -> Unit = {},
    onComplete: () -> Unit = {},
) {
    // requestReviewFlow runs asynchronously. fallback runs only when that request fails, and
    // onComplete runs only on the success path.
    val reviewManager = createReviewManager()
    reviewManager.requestReviewFlow().addOnCompleteListener { request ->
        if (request.isSuccessful) {
            val reviewInfo = request.result
            // This listener fires once the review flow ends, so onComplete runs whether or not a
            // review was actually shown.
            reviewManager.launchReviewFlow(this, reviewInfo).addOnCompleteListener {
                onComplete()
            }
        } else {
            fallback()
        }
    }
}
