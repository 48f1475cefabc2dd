/*
 * Shows a word as a two-faced card, origin and translation, and flips between the faces with
 * animators when a face's flip control is clicked. setModel must run before any flip, since both
 * click handlers read the stored model and do nothing while it is disabled. Each flip disables
 * both faces and runs an out animation on the shown face and an in animation on the other at once.
 * When the out animation ends, the old face is hidden and only the new one is re-enabled. The
 * pronunciation player is injected in the constructor and prepared with the word's audio on each
 * setModel.
 */
package com.alnetor.ewaapp.ui.views;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.alnetor.ewaapp.EwaApp;
import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.managers.PronunciationPlayerManager;
import com.alnetor.ewaapp.ui.animation.SimpleAnimationListener;
import com.alnetor.ewaapp.ui.models.WordViewModel;

import javax.inject.Inject;

public class LearningCardView extends FrameLayout {

    private BaseLearningCardView mOriginCardView;
    private BaseLearningCardView mTranslationCardView;
    private WordViewModel mModel;

    /**
     * The app component fills this in the constructor, before init runs or setModel uses it.
     */
    @Inject
    PronunciationPlayerManager pronunciationPlayerManager;

    public LearningCardView(Context context) {
        this(context, null);
    }

    public LearningCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The one- and two-argument constructors delegate here, so injection and init run once per
     * instance.
     */
    public LearningCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        EwaApp.getInstance().getAppComponent().inject(this);
        init();
    }

    public LearningCardView(Context context,
                            AttributeSet attrs,
                            int defStyleAttr,
                            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        EwaApp.getInstance().getAppComponent().inject(this);
        init();
    }

    private void init() {
        View contentView = inflate(getContext(), R.layout.view_learning_card, LearningCardView.this);
        mOriginCardView = (BaseLearningCardView) contentView.findViewById(R.id.viewOrigin);
        mTranslationCardView = (BaseLearningCardView) contentView.findViewById(R.id.viewTranslation);

        // Camera distance scales with screen density, so a density of 2 gives 20000 px. A larger
        // distance weakens the perspective of the rotation, which keeps the turning face from
        // stretching toward the viewer.
        final float scale = getResources().getDisplayMetrics().density;
        final float cameraDistance = 10000 * scale;

        mOriginCardView.setCameraDistance(cameraDistance);
        mTranslationCardView.setCameraDistance(cameraDistance);

        mOriginCardView.setOnFlipClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!mModel.isEnabled()) {
                    return;
                }
                // Both faces must be visible while they rotate. Disabling both stops a second
                // click from starting overlapping animators mid-flip.
                mOriginCardView.setVisibility(VISIBLE);
                mTranslationCardView.setVisibility(VISIBLE);
                mOriginCardView.setEnabled(false);
                mTranslationCardView.setEnabled(false);
                Animator animator = AnimatorInflater.loadAnimator(getContext(),
                        R.animator.card_flip_right_out);
                animator.setTarget(mOriginCardView);
                animator.addListener(new SimpleAnimationListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // Only after the out animation ends is the old face hidden and the new
                        // front re-enabled. The hidden face stays disabled.
                        mOriginCardView.setVisibility(View.INVISIBLE);
                        mTranslationCardView.setEnabled(true);
                    }
                });
                // Both animators start together, so the two halves of the flip run in parallel.
                animator.start();
                animator = AnimatorInflater.loadAnimator(getContext(),
                        R.animator.card_flip_right_in);
                animator.setTarget(mTranslationCardView);
                animator.start();
            }
        });
        mTranslationCardView.setOnFlipClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // This mirrors the origin handler: the translation face rotates out and the origin
                // face rotates in.
                if (!mModel.isEnabled()) {
                    return;
                }
                mOriginCardView.setVisibility(VISIBLE);
                mTranslationCardView.setVisibility(VISIBLE);
                mOriginCardView.setEnabled(false);
                mTranslationCardView.setEnabled(false);
                Animator animator = AnimatorInflater.loadAnimator(getContext(),
                        R.animator.card_flip_right_out);
                animator.setTarget(mTranslationCardView);
                animator.addListener(new SimpleAnimationListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        mTranslationCardView.setVisibility(View.INVISIBLE);
                        mOriginCardView.setEnabled(true);
                    }
                });
                animator.start();
                animator = AnimatorInflater.loadAnimator(getContext(),
                        R.animator.card_flip_right_in);
                animator.setTarget(mOriginCardView);
                animator.start();
            }
        });
    }

    /**
     * Gives the same model to both faces and prepares its audio ahead of playback. A later call
     * replaces the model that the flip handlers check.
     */
    public void setModel(WordViewModel model) {
        mModel = model;
        mOriginCardView.setModel(model);
        mTranslationCardView.setModel(model);
        pronunciationPlayerManager.prepare(model.getAudio());
    }

    /**
     * Top of the origin face relative to this view, in pixels.
     */
    public int getOriginCardTop() {
        return mOriginCardView.getTop();
    }

}
