/*
 * Shows one lesson card with its image, a 1-based numbered title, and either up to three earned
 * stars or a lock, and forwards taps with the card's position. Views are looked up once in the
 * constructor and reset on every bind, because holders are reused for other rows.
 */
package com.alnetor.ewaapp.presentation.courses.presentation;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.presentation.courses.domain.CourseLesson;

class CourseItemViewHolder extends RecyclerView.ViewHolder {
    private final CourseItemRecyclerViewAdapter.CourseItemClickListener mClickListener;

    private ViewGroup mCourseItemLayout;
    private TextView mDetailsTextView;
    private ImageView mImageView;
    private ViewGroup mStarsAndLockLayout;
    private ImageView mLeftImageView;
    private ImageView mRightImageView;
    private ImageView mCenterImageView;

    CourseItemViewHolder(View view, CourseItemRecyclerViewAdapter.CourseItemClickListener onClickListener) {
        super(view);
        mClickListener = onClickListener;
        mCourseItemLayout = view.findViewById(R.id.course_item_layout);
        mDetailsTextView = view.findViewById(R.id.details_text_view);
        mImageView = view.findViewById(R.id.lesson_image_view);
        mStarsAndLockLayout = view.findViewById(R.id.stars_layout);
        mLeftImageView = view.findViewById(R.id.left_image_view);
        mRightImageView = view.findViewById(R.id.right_image_view);
        mCenterImageView = view.findViewById(R.id.center_image_view);
    }

    /**
     * Each branch sets alpha, visibility and the star images, so nothing from a previously bound
     * lesson remains.
     */
    void bind(CourseLesson lesson, int position, boolean isUserNotBlocked) {
        Glide.with(itemView.getContext())
            .load(lesson.getImage() != null ? lesson.getImage().xl : null)
            .into(mImageView);
        // Example: position 0 with the title Basics gives "1. Basics".
        String details = (position + 1) + ". " + lesson.getTitle();
        mDetailsTextView.setText(details);

        mStarsAndLockLayout.bringToFront();
        // Free lessons are always unlocked; paid ones are unlocked only when the user is not
        // blocked.
        if (lesson.isFree() || isUserNotBlocked) {
            mImageView.setAlpha(1f);
            mLeftImageView.setVisibility(View.VISIBLE);
            mRightImageView.setVisibility(View.VISIBLE);
            mCenterImageView.bringToFront();

            mLeftImageView.setImageResource(R.drawable.ic_star_course_empty);
            mRightImageView.setImageResource(R.drawable.ic_star_course_empty);
            mCenterImageView.setImageResource(R.drawable.ic_star_course_empty);
            // Stars fill left, then center, then right: 0 leaves all three empty, 2 fills left and
            // center, and 3 or more fills all three.
            int completionStatus = lesson.getStartEarned();
            if (completionStatus > 0) {
                mLeftImageView.setImageResource(R.drawable.ic_star_course_fill);
            }
            if (completionStatus > 1) {
                mCenterImageView.setImageResource(R.drawable.ic_star_course_fill);
            }
            if (completionStatus > 2) {
                mRightImageView.setImageResource(R.drawable.ic_star_course_fill);
            }
        } else {
            // Locked rows hide the side stars and reuse the center slot for the lock icon over a
            // dimmed image.
            mLeftImageView.setVisibility(View.GONE);
            mRightImageView.setVisibility(View.GONE);
            mCenterImageView.setImageResource(R.drawable.ic_lock_course);
            mImageView.setAlpha(.5f);
        }

        // The listener is replaced on each bind and captures the position passed to bind.
        mCourseItemLayout.setOnClickListener(view -> {
            mClickListener.onCourseItemClick(position);
        });
    }
}
