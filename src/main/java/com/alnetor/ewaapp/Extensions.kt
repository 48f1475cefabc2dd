/*
 * Extension functions shared across the app, covering view visibility, inflation, unit conversion,
 * navigation, Glide image loading, Realm queries, fragment transactions, deep copying, localized
 * string lookup and GMT date formatting. Each function stands alone and none depends on another
 * being called first. The localized string helpers resolve against the learning language set in
 * EwaConfig and use the Spanish prefix constant. All the Realm helpers match rows on the "_id" or
 * "synced" field names.
 */
package com.alnetor.ewaapp

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.bumptech.glide.Glide
import io.realm.Realm
import io.realm.RealmModel
import io.realm.Sort
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.reflect.KClass

/**
 * Prepended to a resource entry name to find its Spanish variant, so "greeting" is looked up as
 * "es_greeting".
 */
private const val SPANISH_PREFIX = "es_"

fun Context.toast(text: CharSequence) {
    Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
}

/**
 * When collapse is true the view becomes GONE and gives up its layout space. When false it becomes
 * INVISIBLE and keeps that space.
 */
fun View.hide(collapse: Boolean = true) {
    visibility = if (collapse) View.GONE else View.INVISIBLE
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.setVisible(visible: Boolean, collapse: Boolean = true) {
    visibility = if (visible) View.VISIBLE
    else if (collapse) View.GONE else View.INVISIBLE
}

/**
 * Inflates with no parent, so the layout params declared on the root element are not applied.
 */
fun Context.inflate(@LayoutRes resId: Int): View =
        LayoutInflater.from(this).inflate(resId, null)

fun ViewGroup.inflate(@LayoutRes resId: Int, attach: Boolean = false): View =
        LayoutInflater.from(context).inflate(resId, this, attach)

/**
 * Scales by the display density, so 16 dp on a density of 2.0 gives 32.0 px.
 */
fun Context.dpToPx(dp: Int): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics)

fun View.dpToPx(dp: Int): Float =
        context.dpToPx(dp)

fun Toolbar.makeBackForActivity(activity: Activity, @DrawableRes backIconId: Int = R.drawable.ic_arrow_back_gray) {
    setNavigationIcon(backIconId)
    setNavigationOnClickListener { activity.onBackPressed() }
}

fun Activity.goTo(clazz: KClass<out Activity>) {
    val intent = Intent(this, clazz.java)
    startActivity(intent)
}

fun Context.color(@ColorRes colorId: Int): Int {
    return ContextCompat.getColor(this, colorId)
}

fun ImageView.loadImage(imageUrl: String?) {
    Glide.with(context).load(imageUrl ?: "").into(this)
}

fun <E : RealmModel> Realm.getById(clazz: Class<E>, id: String): E? = where(clazz).equalTo("_id", id).findFirst()

/**
 * copyFromRealm returns a detached copy that can still be used after this Realm instance closes.
 */
fun <E : RealmModel> Realm.getUnmanaged(clazz: Class<E>, id: String): E? = where(clazz).equalTo("_id", id).findFirst()?.let { copyFromRealm(it) }

/**
 * findFirstAsync returns an object at once and loads its data later, so the result is never null
 * even when no row matches.
 */
fun <E : RealmModel> Realm.getAsync(clazz: Class<E>, id: String): E = where(clazz).equalTo("_id", id).findFirstAsync()

fun <E : RealmModel> Realm.getAsync(clazz: Class<E>): E = where(clazz).findFirstAsync()

/**
 * Returns the rows whose "synced" field is false.
 */
fun <E : RealmModel> Realm.getUnSyncedRows(clazz: Class<E>): Collection<E> = where(clazz).equalTo("synced", false).findAll()

fun <E : RealmModel> Realm.getRowsAsync(clazz: Class<E>): Collection<E> = where(clazz).findAllAsync()

fun <E : RealmModel> Realm.getRowsSortedAsync(clazz: Class<E>, fieldName: String, sort: Sort): Collection<E> = where(clazz).findAllSortedAsync(fieldName, sort)

fun FragmentManager.transaction(actions: FragmentTransaction.() -> FragmentTransaction) {
    val trn = beginTransaction()
    // commitAllowingStateLoss commits even after the host state is saved, so this change can be
    // lost on restore.
    trn.actions().commitAllowingStateLoss()
}

/**
 * Deep copies by round-tripping through Java serialization in memory. Every object reachable from
 * the receiver must be Serializable, or writeObject throws.
 */
@Throws(IOException::class, ClassNotFoundException::class)
fun <T : Serializable> T.deepCopy(): T {
    val out = ByteArrayOutputStream()
    val ous = ObjectOutputStream(out)
    ous.writeObject(this)
    // Closing flushes the object stream, so the byte array holds the complete object before it is
    // read back.
    ous.close()

    val inp = ByteArrayInputStream(out.toByteArray())
    val ins = ObjectInputStream(inp)

    @Suppress("UNCHECKED_CAST")
    return ins.readObject() as T
}

@StringRes
fun Context.getLocalizedStringRes(@StringRes stringRes: Int): Int {
    // Only "es" looks for a prefixed resource. Every other language returns the original id
    // unchanged.
    return when (EwaConfig.languageToLearn()) {
        "es" -> {
            val resName = resources.getResourceEntryName(stringRes)
            // getIdentifier returns 0 when no resource matches, so takeIf falls back to the
            // original id.
            resources.getIdentifier("$SPANISH_PREFIX$resName", "string", packageName)
                    .takeIf { it != 0 } ?: stringRes
        }
        "en" -> stringRes
        else -> stringRes
    }
}

fun Context.getLocalizedStringValue(@StringRes stringRes: Int): String =
        resources.getString(getLocalizedStringRes(stringRes))

fun Date.formatShort(): String {
    // Formats only the time of day, in the default locale's short style, in GMT rather than the
    // device's time zone.
    val formatter = SimpleDateFormat.getTimeInstance(SimpleDateFormat.SHORT)
    formatter.timeZone = TimeZone.getTimeZone("GMT")
    return formatter.format(time)
}

fun Date.createTimestamp(): String {
    // Produces 12 digits with a two-digit year, in GMT. The fixed US locale keeps the output
    // independent of the device's locale.
    val dateFormat = SimpleDateFormat("yyMMddHHmmss", Locale.US)
    dateFormat.timeZone = TimeZone.getTimeZone("GMT")
    return dateFormat.format(this)
}
