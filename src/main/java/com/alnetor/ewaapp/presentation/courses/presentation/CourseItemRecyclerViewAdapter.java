/*
 * Binds a list of course lessons to alternating left and right cards and reports clicks by
 * position through CourseItemClickListener. A single flag passed in decides, for every row,
 * whether non-free lessons are shown unlocked.
 */
package com.alnetor.ewaapp.presentation.courses.presentation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.presentation.courses.domain.CourseLesson;

import java.util.List;

public class CourseItemRecyclerViewAdapter extends RecyclerView.Adapter<CourseItemViewHolder> {
    private final List<CourseLesson> mCourseLessons;
    private final CourseItemClickListener mItemClickListener;

    /**
     * True shows non-free lessons unlocked; free lessons are unlocked either way.
     */
    private final boolean mIsUserNotBlocked;

    CourseItemRecyclerViewAdapter(List<CourseLesson> courseLessons, CourseItemClickListener clickListener, boolean isUserNotBlocked) {
        mCourseLessons = courseLessons;
        mItemClickListener = clickListener;
        mIsUserNotBlocked = isUserNotBlocked;
    }

    @NonNull
    @Override
    public CourseItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View types come from getItemViewType: 0 for even rows uses the left layout, and 1 for
        // odd rows uses the right one.
        int courseItemLayout = viewType == 0 ? R.layout.course_lesson_layout_left : R.layout.course_lesson_layout_right;
        View view = LayoutInflater.from(parent.getContext()).inflate(
                courseItemLayout,
                parent,
                false);
        return new CourseItemViewHolder(view, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull CourseItemViewHolder holder, int position) {
        holder.bind(mCourseLessons.get(position), position, mIsUserNotBlocked);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return mCourseLessons == null ? 0 : mCourseLessons.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position % 2;
    }

    /**
     * Receives the adapter position of the tapped row.
     */
    public interface CourseItemClickListener {
        void onCourseItemClick(int position);
    }
}
