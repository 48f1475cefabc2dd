/*
 * Shows a vertical, white-backed list of sign-in options. Each row carries an icon and a label,
 * and tapping it reports its AuthServiceId to the callback given to setupAuthWays. The rows are
 * rebuilt from scratch on every setupAuthWays call.
 */
package com.alnetor.ewaapp.auth

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.alnetor.ewa_core.auth.AuthServiceId
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.utils.extensions.inflate

class AuthListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        // These parameters are set on the view itself at construction, so it spans the parent's
        // width and wraps its height.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL
        gravity = Gravity.CENTER_VERTICAL
        setBackgroundColor(ContextCompat.getColor(context, R.color.white))
    }

    fun setupAuthWays(authWays: List<AuthServiceId>, authClickCallback: (AuthServiceId) -> Unit) {
        // Clearing first makes repeated calls replace the rows instead of appending to them.
        this.removeAllViews()
        // Rows always appear in the order email, VK, Google, Facebook, whatever the order of
        // authWays. A duplicate id still gives one row. HUAWEI_ID gets no row even when listed.
        // For example, [GOOGLE, MANUAL, GOOGLE] yields an email row and then a Google row.
        if (authWays.contains(AuthServiceId.MANUAL)) {
            createAndAddItemView(
                R.drawable.ic_email_24_dp,
                R.string.auth_dialog_email,
                OnClickListener { authClickCallback(AuthServiceId.MANUAL) })
        }
        if (authWays.contains(AuthServiceId.VK)) {
            createAndAddItemView(
                R.drawable.ic_vk_24_dp,
                R.string.auth_dialog_vk,
                OnClickListener { authClickCallback(AuthServiceId.VK) })
        }
        if (authWays.contains(AuthServiceId.GOOGLE)) {
            createAndAddItemView(
                R.drawable.ic_google_24_dp,
                R.string.auth_dialog_google,
                OnClickListener { authClickCallback(AuthServiceId.GOOGLE) })
        }
        if (authWays.contains(AuthServiceId.FACEBOOK)) {
            createAndAddItemView(
                R.drawable.ic_facebook_24_dp,
                R.string.auth_dialog_facebook,
                OnClickListener { authClickCallback(AuthServiceId.FACEBOOK) })
        }
    }

    private fun createAndAddItemView(
        @DrawableRes iconRes: Int,
        @StringRes textRes: Int,
        clickListener: OnClickListener
    ) {
        // The row is inflated from auth_list_item_view and filled through its auth_icon and
        // auth_text children. It is then added to this list explicitly.
        val view = inflate(R.layout.auth_list_item_view, false)
        view.findViewById<ImageView>(R.id.auth_icon).setImageResource(iconRes)
        view.findViewById<TextView>(R.id.auth_text).setText(textRes)
        view.setOnClickListener(clickListener)
        this@AuthListView.addView(view)
    }
}
