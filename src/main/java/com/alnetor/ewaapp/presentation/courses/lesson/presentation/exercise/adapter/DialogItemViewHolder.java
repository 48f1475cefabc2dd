/*
 * Shows one dialog line: an optional circular avatar loaded with Glide, and the line's text on a
 * speech-bubble background. The bubble side follows rightAvatar, and a mirrored variant is chosen
 * when the layout direction is right-to-left.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.presentation.exercise.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.presentation.courses.lesson.data.entity.AnswersItem;
import com.alnetor.ewaapp.presentation.courses.lesson.data.validator.StringUtils;

class DialogItemViewHolder extends RecyclerView.ViewHolder{

    /**
     * bind checks this view for null before loading, so a row layout without an avatar view still
     * binds its text.
     */
    private ImageView mAvatarImageView;
    private TextView mQuestionTextView;

    DialogItemViewHolder(View itemView) {
        super(itemView);

        mAvatarImageView = itemView.findViewById(R.id.avatar_image_view);
        mQuestionTextView = itemView.findViewById(R.id.question_text_view);
    }

    void bind(AnswersItem answersItem, String avatar, boolean rightAvatar, boolean isLast) {
        // An empty avatar string skips loading and leaves the image view unchanged. The adapter
        // passes an empty string for right-side rows.
        if (!StringUtils.isEmpty(avatar) && mAvatarImageView != null) {
            Context context = mAvatarImageView.getContext();
            // The gray circle shows while the image loads, and the fallback avatar shows if
            // loading fails. centerCrop fills the view before the image is rounded.
            Glide.with(context).load(avatar)
                    .asBitmap()
                    .placeholder(R.drawable.gray_circle)
                    .error(R.drawable.ic_image_ewa_avatar)
                    .centerCrop()
                    .into(new BitmapImageViewTarget(mAvatarImageView) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            mAvatarImageView.setImageDrawable(circularBitmapDrawable);
                        }
                    });
        }

        mQuestionTextView.setText(answersItem.getQuestionItem());

        // In right-to-left layouts the rtl drawables are used, so the bubble shape matches the
        // flipped layout.
        boolean rtl = false;
        if (mQuestionTextView.getContext().getResources().getConfiguration().getLayoutDirection()
                == View.LAYOUT_DIRECTION_RTL) {
            rtl = true;
        }

        Resources resources = mQuestionTextView.getResources();
        Drawable rightBackground = rtl ? resources.getDrawable(R.drawable.dialog_right_rtl_bg) :
                resources.getDrawable(R.drawable.dialog_right_bg);
        Drawable leftBackground = rtl ? resources.getDrawable(R.drawable.dialog_left_rtl_bg) :
                resources.getDrawable(R.drawable.dialog_left_bg);

        Drawable drawable = rightAvatar ? rightBackground : leftBackground;

        mQuestionTextView.setBackground(drawable);

    }
}
