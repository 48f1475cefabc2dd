/*
 * Shows one word card and, while its model is selected, lets the user drag the root layout's child
 * up or down with a ViewDragHelper. As the card moves, its alpha fades with distance, and the
 * listener gets that alpha and a direction. On release the card either settles back where it
 * started or, past a 48dp threshold, settles off the top or bottom edge. In that case it is pushed
 * further with a translation animation and the model is deselected, so the card takes no more
 * drags. The drag helper exists only between onAttachedToWindow and onDetachedFromWindow, and the
 * touch and computeScroll overrides use it, so they expect the view to be attached.
 */
package com.alnetor.ewaapp.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.ui.models.WordCardViewModel;
import com.alnetor.ewaapp.ui.models.WordViewModel;

public class WordPagerItemView extends RelativeLayout {
    private OnViewListener mListener;
    private ViewDragHelper mDragHelper;
    /**
     * Target top chosen on release: minus the card's height to leave upward, the root's height to
     * leave downward, or the resting top to return.
     */
    private int mFinalTop;
    /**
     * Its selected flag gates every drag path: intercepting, touch handling, settle frames and the
     * exit animation.
     */
    private WordCardViewModel mModel = new WordCardViewModel();
    private ViewGroup mRootLayout;
    private WordCardView mWordCardView;

    public WordPagerItemView(Context context) {
        super(context);
        init();
    }

    public WordPagerItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WordPagerItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public WordPagerItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Called by each constructor; inflating with this as root adds the layout as children, so the
     * lookups below find views inside it.
     */
    private void init() {
        View root = inflate(getContext(), R.layout.pager_item_word, this);
        mRootLayout = root.findViewById(R.id.rootLayout);
        mWordCardView = root.findViewById(R.id.wordCardView);
    }

    public void setOnViewListener(OnViewListener listener) {
        mListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        mDragHelper = ViewDragHelper.create(mRootLayout, 1f, new ViewDragHelper.Callback() {
            // Resting top of the card, recorded on the first capture only (-1 means not yet
            // known), so later drags still measure distance and fade from the original position.
            private int mInitialTop = -1;

            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                if (mInitialTop < 0) {
                    mInitialTop = child.getTop();
                }
                return true;
            }

            @Override
            public int getViewVerticalDragRange(View child) {
                return mRootLayout.getMeasuredHeight() - child.getMeasuredHeight();
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                // Returning 0 pins the card's left edge, so only vertical motion is possible.
                return 0;
            }

            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                // The top is not clamped, so the card can move past the root's bounds.
                return top;
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                super.onViewReleased(releasedChild, xvel, yvel);

                float thresholdDp = 48f;
                // Converted from dp so the threshold is the same physical distance on every
                // screen; at density 3.0 it is 144px.
                float thresholdPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        thresholdDp, getResources().getDisplayMetrics());

                float clipAlpha = 0f;
                // Example with a 144px threshold and a resting top of 0: releasing at top -200
                // gives a distance of 200 and a positive difference, so the card leaves upward
                // with mFinalTop set to minus its height. Releasing at top 100 stays within the
                // threshold, so the card returns to 0 with clipAlpha 1.
                if (Math.abs(mInitialTop - releasedChild.getTop()) > thresholdPx) {
                    if (mInitialTop - releasedChild.getTop() > 0) {
                        mFinalTop = -releasedChild.getMeasuredHeight();
                    } else {
                        mFinalTop = mRootLayout.getMeasuredHeight();
                    }
                } else {
                    mFinalTop = mInitialTop;
                    clipAlpha = 1f;
                    // Requests a frame so computeScroll starts driving the settle back to the
                    // start.
                    ViewCompat.postInvalidateOnAnimation(WordPagerItemView.this);
                }

                mDragHelper.settleCapturedViewAt(releasedChild.getLeft(), mFinalTop);

                if (mListener != null) {
                    mListener.onActionUp(clipAlpha);
                    if (mFinalTop < 0) {
                        // The doubled target pushes the card farther past the edge; dragView also
                        // clears the selected flag before the listener hears of the swipe.
                        dragView(mFinalTop * 2);
                        mListener.onSwipeUp();
                    } else if (mFinalTop >= mRootLayout.getMeasuredHeight()) {
                        dragView(mFinalTop * 2);
                        mListener.onSwipeDown();
                    }
                }
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                super.onViewPositionChanged(changedView, left, top, dx, dy);

                // Alpha falls linearly with distance from the resting top; a 400px card dragged
                // 100px gets 1 - 100/400 = 0.75.
                float alpha = 1f - ((float) Math.abs(mInitialTop - top) / changedView.getMeasuredHeight());
                changedView.setAlpha(alpha);
                if (mListener != null) {
                    // Direction is 1 when the card is above its resting top and -1 when it is
                    // below or level.
                    mListener.onActionMove(alpha, mInitialTop - top > 0 ? 1 : -1);
                }
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mDragHelper = null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The drag helper takes the gesture from children only while selected; otherwise the
        // normal RelativeLayout decision applies.
        return mModel.selected && mDragHelper.shouldInterceptTouchEvent(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // continueSettling(true) also advances any running settle by one step, and touch events
        // reach the helper only when no settle is running, so a new drag cannot start
        // mid-animation.
        if (mModel.selected && !mDragHelper.continueSettling(true)) {
            mDragHelper.processTouchEvent(event);
        }
        return mModel.selected && mDragHelper.shouldInterceptTouchEvent(event) && !mDragHelper.continueSettling(true);
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // Keeps posting frames until the settle finishes; this is what makes settleCapturedViewAt
        // actually move the card.
        if (mModel.selected && mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    /**
     * Acts only while a settle is still running: it animates the captured view's translationY to
     * the given value over 250ms and marks the model unselected.
     */
    private void dragView(int top) {
        if (mModel.selected && mDragHelper.continueSettling(true)) {
            mDragHelper.getCapturedView().animate().translationY(top).setDuration(250L);
            mModel.selected = false;
        }
    }

    /**
     * Adopts the given model as is, so dragging is enabled only if its selected flag is set.
     */
    public void setModel(WordCardViewModel model) {
        mModel = model;
        mWordCardView.setModel(model.word);
    }

    /**
     * Wraps the word in a fresh model marked selected, so this item accepts drags at once.
     */
    public void setModel(WordViewModel word) {
        mModel = new WordCardViewModel();
        mModel.word = word;
        mModel.selected = true;
        mWordCardView.setModel(word);
    }

    public interface OnViewListener {
        void onSwipeDown();

        void onSwipeUp();

        void onActionUp(float clipAlpha);

        void onActionMove(float clipAlpha, final int dir);
    }
}
