/*
 * Feeds a chat-style dialog list that grows one line at a time. Rows alternate by position between
 * a left layout, which shows the mate's avatar, and a right layout, which shows none. Each
 * position slides in from its own side only the first time it is bound. Callers add lines with
 * addDialogItem and can rewrite the newest line with updateLastItem.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.presentation.exercise.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.presentation.courses.lesson.data.entity.AnswersItem;
import com.alnetor.ewaapp.presentation.courses.lesson.data.entity.AvatarsItem;
import com.alnetor.ewaapp.presentation.courses.lesson.data.validator.StringUtils;

import java.util.ArrayList;
import java.util.List;

public final class DialogItemsRecyclerViewAdapter extends RecyclerView.Adapter<DialogItemViewHolder> {

    private final AvatarsItem mAvatarsItem;
    private List<AnswersItem> mAnswersItemList;
    /**
     * Positions that have already played their slide-in, so binding them again after scrolling or
     * an update does not replay it.
     */
    private List<Integer> mAlreadyVisiblePositions;

    public DialogItemsRecyclerViewAdapter(AvatarsItem avatarsItem) {
        mAvatarsItem = avatarsItem;
        mAnswersItemList = new ArrayList<>();
        mAlreadyVisiblePositions = new ArrayList<>();
    }

    @Override
    public DialogItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int id = viewType == 0 ? R.layout.dialog_item_left_layout : R.layout.dialog_item_right_layout;
        View view = LayoutInflater.from(parent.getContext()).inflate(id, parent, false);
        return new DialogItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DialogItemViewHolder holder, int position) {
        int type = holder.getItemViewType();
        // Type 1, which odd positions get, means the right-hand bubble.
        boolean isRightAvatar = type != 0;

        // Only left rows get an avatar. Otherwise an empty string is passed, and also when the
        // avatars item, its mate or the small image URL is missing.
        String avatar = mAvatarsItem != null && mAvatarsItem.getMate() != null
                && !StringUtils.isEmpty(mAvatarsItem.getMate().getExtraSmall()) && !isRightAvatar?
                mAvatarsItem.getMate().getExtraSmall() : "";
        boolean isLastItem = position + 1 == mAnswersItemList.size();

        holder.bind(mAnswersItemList.get(position), avatar, isRightAvatar, isLastItem);

        if (!mAlreadyVisiblePositions.contains(position)) {
            mAlreadyVisiblePositions.add(position);
            showAnimation(holder.itemView, isRightAvatar);
        }

    }

    @Override
    public int getItemCount() {
        return mAnswersItemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Even positions give 0, the left layout, and odd positions give 1, the right layout. For
        // example, position 3 gives 1, so the fourth line appears on the right.
        return position % 2;
    }

    public void addDialogItem(AnswersItem answersItem) {
        mAnswersItemList.add(answersItem);
        notifyItemInserted(mAnswersItemList.size() - 1);
    }

    /**
     * Needs at least one added item: on an empty list the index is -1 and get throws.
     */
    public void updateLastItem(String questionText) {
        int updatePosition = mAnswersItemList.size() - 1;
        mAnswersItemList.get(updatePosition).setQuestionItem(questionText);
        // The rebind this triggers does not animate again, because the position is already
        // recorded in mAlreadyVisiblePositions.
        notifyItemChanged(updatePosition);
    }

    private void showAnimation(View view, boolean isRightAvatar) {
        int animationId = isRightAvatar ? R.anim.slide_in_right : R.anim.slide_in_left;
        Animation animation = AnimationUtils.loadAnimation(view.getContext(), animationId);
        view.startAnimation(animation);
    }
}
