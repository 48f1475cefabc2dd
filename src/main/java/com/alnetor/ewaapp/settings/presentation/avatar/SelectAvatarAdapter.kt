/*
 * Shows a list of avatar images and keeps track of one selected avatar, which it draws with a
 * rounded grey background. A tap goes from the view holder's click listener into handleSelectItem.
 * That method updates the selection and refreshes both the old and the new rows. It passes the
 * avatar on to the outer listener only when the selection really changed. Outside code can set the
 * selection through selectAvatar, which takes the same path but never calls the listener.
 */
package com.alnetor.ewaapp.settings.presentation.avatar

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.domain.entity.Avatar
import com.alnetor.ewaapp.domain.entity.AvatarUndefined

class SelectAvatarAdapter(
    private val avatars: List<Avatar>,
    private val onAvatarClickListener: (Avatar) -> Unit
) : RecyclerView.Adapter<SelectAvatarAdapter.SelectAvatarViewHolder>() {

    /**
     * Starts as AvatarUndefined, and onBindViewHolder reads it to decide which row gets the
     * highlight background.
     */
    var selectedAvatar: Avatar = AvatarUndefined
        private set

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectAvatarViewHolder {
        val itemView = SquareImageView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            scaleType = ImageView.ScaleType.CENTER_CROP
        }

        return SelectAvatarViewHolder(itemView){
            if (handleSelectItem(it)) {
                onAvatarClickListener.invoke(it)
            }
        }
    }

    override fun getItemCount(): Int = avatars.size

    override fun onBindViewHolder(holder: SelectAvatarViewHolder, position: Int) {
        holder.bind(selectedAvatar, avatars[position])
    }

    fun selectAvatar(avatar: Avatar): Boolean {
        return handleSelectItem(avatar)
    }

    private fun handleSelectItem(selectAvatar: Avatar): Boolean {
        // Because of the != check, tapping the avatar that is already selected returns false and
        // triggers no refresh or callback.
        return if (selectedAvatar != selectAvatar) {
            val oldPosition = getPositionByAvatar(selectedAvatar)
            selectedAvatar = selectAvatar
            notifyItemChanged(oldPosition)
            notifyItemChanged(getPositionByAvatar(selectedAvatar))
            true
        } else {
            false
        }
    }

    /**
     * indexOf relies on Avatar equality and returns the first match, or -1 when there is none.
     */
    private fun getPositionByAvatar(avatar: Avatar): Int {
        return avatars.indexOf(avatar)
    }

    class SelectAvatarViewHolder(
        private val viewItem: ImageView,
        private val onAvatarClickListener: (Avatar) -> Unit
    ) : RecyclerView.ViewHolder(viewItem) {

        fun bind(selectedAvatar: Avatar, avatar: Avatar) {
            viewItem.setImageResource(avatar.bitmapRes)
            // Background resource 0 clears the background, so rebinding a row that was selected
            // before removes its highlight.
            viewItem.setBackgroundResource(if (selectedAvatar == avatar) R.drawable.bg_rounded_grey_with_margin else 0)
            viewItem.setOnClickListener { onAvatarClickListener.invoke(avatar) }
        }
    }

    private class SquareImageView(
        context: Context
    ) : AppCompatImageView(context) {

        // Measures with the width spec for both sides so the view stays square.
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec)
        }
    }
}
