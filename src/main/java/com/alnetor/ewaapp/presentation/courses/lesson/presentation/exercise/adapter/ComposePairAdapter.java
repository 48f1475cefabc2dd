/*
 * Shows word cards and drives each card's colours from an integer state stored on its item. Each
 * card's height is the recycler height divided by the item count, so all cards share that height
 * evenly. onBindViewHolder sets colours or starts a colour animation according to the state. Some
 * animations end by calling updateState, which writes a new state into the item and rebinds the
 * row, so a card moves from 4 to 5, or from 2 or 3 to 0, without outside calls.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.presentation.exercise.adapter;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.presentation.courses.ItemClickListener;
import com.alnetor.ewaapp.presentation.courses.lesson.data.model.ComposePairVisibleItem;
import com.alnetor.ewaapp.ui.animation.SimpleAnimationListener;

import java.util.List;

public class ComposePairAdapter extends RecyclerView.Adapter<ComposePairViewHolder> {

    /**
     * Hex colour strings, parsed with Color.parseColor each time they are used.
     */
    private static final String GREEN = "#79ed9c";
    private static final String BLUE = "#13c6f3";
    private static final String RED = "#ff96aa";
    private static final String DEFAULT_TEXT_COLOR = "#44435d";
    private static final String WHITE = "#FFFFFF";
    private static final String GREY = "#a1a1ae";
    private final int mRecyclerHeight;
    private final List<ComposePairVisibleItem> mItems;
    private final ItemClickListener<ComposePairVisibleItem> mClickListener;

    public ComposePairAdapter(int recyclerHeight, List<ComposePairVisibleItem> items, ItemClickListener<ComposePairVisibleItem> clickListener) {
        mRecyclerHeight = recyclerHeight;
        mItems = items;
        mClickListener = clickListener;
    }

    @NonNull
    @Override
    public ComposePairViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.compose_pair_item, parent, false);

        // For example, 900 px over 6 items gives 150 px per card; RecyclerView creates no holders
        // when getItemCount is 0, so this division is not reached with an empty list.
        return new ComposePairViewHolder(view, mRecyclerHeight / mItems.size());
    }

    @Override
    public void onBindViewHolder(@NonNull ComposePairViewHolder holder, int position) {
        ComposePairVisibleItem item = mItems.get(position);
        holder.setText(item.getText());
        // The listener is replaced on every bind so that it reports the item now shown in this
        // reused holder.
        holder.itemView.setOnClickListener(v -> mClickListener.onItemClick(item));
        switch (item.getState()) {
            case 1:
                holder.setWordTextColor(Color.parseColor(WHITE));
                holder.setBackGroundColor(Color.parseColor(BLUE));
                break;
            // State 4 fades from blue to green over 300 ms, and its end moves the item to state 5,
            // which rebinds the row into the grey case.
            case 4:
                holder.setWordTextColor(Color.parseColor(WHITE));
                int fromColor = Color.parseColor(BLUE);
                int toColor = Color.parseColor(GREEN);
                ValueAnimator blueToGreenAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), fromColor, toColor);
                blueToGreenAnimator.setDuration(300);
                blueToGreenAnimator.addUpdateListener(animator -> {
                    int animatedColor = (Integer) animator.getAnimatedValue();
                    holder.setBackGroundColor(animatedColor);
                });
                blueToGreenAnimator.addListener(new SimpleAnimationListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        updateState(item, 5);
                    }
                });
                blueToGreenAnimator.start();
                break;
            // State 2 fades from green to white over 1000 ms and state 3 fades from red to white
            // over 600 ms; both end by setting the item to 0, which rebinds it as the default
            // white card.
            case 2:
                holder.setWordTextColor(Color.parseColor(WHITE));
                fromColor = Color.parseColor(GREEN);
                toColor = Color.parseColor(WHITE);
                ValueAnimator greenToWhiteAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), fromColor, toColor);
                greenToWhiteAnimator.setDuration(1000);
                greenToWhiteAnimator.addUpdateListener(animator -> {
                    int animatedColor = (Integer) animator.getAnimatedValue();
                    holder.setBackGroundColor(animatedColor);
                });
                greenToWhiteAnimator.addListener(new SimpleAnimationListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        updateState(item, 0);
                    }
                });
                greenToWhiteAnimator.start();
                break;
            case 3:
                holder.setWordTextColor(Color.parseColor(WHITE));
                fromColor = Color.parseColor(RED);
                toColor = Color.parseColor(WHITE);
                ValueAnimator redToWhiteAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), fromColor, toColor);
                redToWhiteAnimator.setDuration(600);
                redToWhiteAnimator.addUpdateListener(animator -> {
                    int animatedColor = (Integer) animator.getAnimatedValue();
                    holder.setBackGroundColor(animatedColor);
                });
                redToWhiteAnimator.addListener(new SimpleAnimationListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        updateState(item, 0);
                    }
                });
                redToWhiteAnimator.start();
                break;
            case 5:
                // The grey look is applied 100 ms after binding, so until then the card keeps the
                // colours this holder last showed.
                holder.itemView.postDelayed(() -> {
                    holder.setBackGroundColor(Color.parseColor(GREY));
                    holder.setWordTextColor(Color.parseColor(WHITE));
                }, 100);
                break;

            // Covers state 0 and any unlisted value: dark text on white.
            default:
                holder.setWordTextColor(Color.parseColor(DEFAULT_TEXT_COLOR));
                holder.setBackGroundColor(Color.parseColor(WHITE));
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * Finds the item by its own getPosition and not by identity, so each item's position must
     * equal its index in mItems; notifyItemChanged then runs onBindViewHolder for that row.
     */
    public void updateState(ComposePairVisibleItem item, int newState) {
        int position = item.getPosition();
        mItems.get(position).setState(newState);
        notifyItemChanged(position);
    }
}
