/*
 * Runs a translation exercise as a pager with one page per word and swiping disabled, so only this
 * code changes pages. Each answer is reported to the presenter. A correct answer plays the word's
 * audio and, after 500 ms, moves to the next page. A word answered with errors is first appended
 * to the end of the pager so it comes up again. Passing the last page calls openNextActivity,
 * which opens the finished screen in repeat mode and the pairs exercise otherwise. The presenter
 * supplies the words through showTranslationWords and drives the progress dialog.
 */
package com.alnetor.ewaapp.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alnetor.ewaapp.EwaApp;
import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.mvp.contract.LearningTranslateMvp;
import com.alnetor.ewaapp.ui.adapters.LearningTranslationPagerAdapter;
import com.alnetor.ewaapp.ui.animation.ZoomOutPageTransformer;
import com.alnetor.ewaapp.ui.models.TranslationViewModel;
import com.alnetor.ewaapp.ui.models.WordViewModel;
import com.alnetor.ewaapp.ui.views.SwipableViewPager;
import com.alnetor.ewaapp.utils.DialogUtils;

import java.util.Collection;

public class LearningTranslateActivity extends LearningActivity<LearningTranslateMvp.View, LearningTranslateMvp.Presenter>
        implements LearningTranslateMvp.View {

    private static final int SECOND_STEP = 2;
    private static final int THIRD_STEP = 3;
    private SwipableViewPager mViewPager;
    private LearningTranslationPagerAdapter mPagerAdapter;

    /**
     * Full launch used inside a lesson, with material id, type, step number, words and both flags.
     */
    public static void startActivity(Context context, String materialId, String exerciseType, int exerciseNumber,
                                     Collection<WordViewModel> listWords, boolean repeat, boolean fromTutor) {
        Intent intent = new Intent(context, LearningTranslateActivity.class);
        intent = putExtra(intent, materialId, exerciseType, exerciseNumber, listWords, repeat, fromTutor);
        context.startActivity(intent);
    }

    /**
     * Launch variant carrying only the repeat flag and the word list.
     */
    public static void startActivity(Context context, boolean repeat, Collection<WordViewModel> listWords) {
        Intent intent = new Intent(context, LearningTranslateActivity.class);
        intent = putExtra(intent, repeat, listWords);
        context.startActivity(intent);
    }

    public static void startActivity(Context context, boolean repeat) {
        context.startActivity(createIntent(context, repeat));
    }

    /**
     * Builds the intent with only the repeat flag, for callers that need an intent rather than an
     * immediate launch.
     */
    public static Intent createIntent(Context context, boolean repeat) {
        Intent intent = new Intent(context, LearningTranslateActivity.class);
        return putExtra(intent, repeat);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewPager = findViewById(R.id.viewPager);
        mPagerAdapter = new LearningTranslationPagerAdapter(this);
        // Every answer goes to the presenter, but only a correct one advances; after a wrong
        // answer the page stays put.
        mPagerAdapter.setListener((translationViewModel, isCorrect) -> {
            presenter.onWordTranslated(translationViewModel, isCorrect);
            if (isCorrect) {
                pronunciationPlayerManager.play(translationViewModel.getAudio());
                // The current item is read inside the delayed block, so it reflects the pager as
                // it is 500 ms after the answer.
                mViewPager.postDelayed(() -> {
                    int next = mViewPager.getCurrentItem();
                    // The word is appended before the count check, so it extends the run: with 3
                    // pages on index 2 and errors, the count becomes 4 and next = 3 shows the word
                    // again; without errors next = 3 equals the count and the exercise ends.
                    if (translationViewModel.hasErrors()) {
                        mPagerAdapter.addWord(translationViewModel);
                    }
                    next++;
                    if (next < mPagerAdapter.getCount()) {
                        mViewPager.setCurrentItem(next);
                    } else {
                        openNextActivity();
                    }
                }, 500);
            }
        });
        mViewPager.setPageMargin(getResources().getDimensionPixelSize(R.dimen.pager_margin));
        // The transformer receives the padding and twice the margin, made positive with abs
        // whatever the sign of the margin dimension.
        mViewPager.setPageTransformer(true, new ZoomOutPageTransformer(getResources().getDimension(R.dimen.pager_padding),
                Math.abs(getResources().getDimension(R.dimen.pager_margin)) * 2));
        // Swiping is off so the user cannot skip a word without answering it.
        mViewPager.setSwipable(false);
    }


    @Override
    public void openNextActivity() {
        // Repeat mode ends here with the list of successfully repeated words; otherwise the lesson
        // continues with the pairs exercise at the next step number.
        if (mRepeat) {
            LearningFinishedActivity.startActivity(this, mPresenter.getSuccessfullyRepeatedWords(), mMaterialId, mType, mRepeat, mFromTutor);
        } else {
            LearningPairsActivity.startActivity(this, mMaterialId, mType, ++mExerciseNumber, mPresenter.getWords(), mRepeat, mFromTutor);
        }
        finish();
    }

    @Override
    public void showTranslationWords(Collection<TranslationViewModel> words) {
        mPagerAdapter.updateModels(words);
        if (mViewPager.getAdapter() == null) {
            mViewPager.setAdapter(mPagerAdapter);
        }
    }

    @Override
    public void dismissProgressDialog() {
        // The null check and reset make repeated dismiss calls harmless.
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    @Override
    public void showProgressDialog() {
        // Created by this app's DialogUtils and shown by the core library's class of the same
        // simple name, which is why that one is fully qualified.
        mDialog = DialogUtils.createProgressDialog(this);
        com.alnetor.ewa_core.utils.DialogUtils.show(mDialog, this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.content_learning_translation;
    }

    @Override
    protected int getTitleResId() {
        return R.string.title_activity_learning_translate;
    }

    @Override
    public LearningTranslateMvp.Presenter createPresenter() {
        EwaApp.getInstance().getAppComponent().inject(this);
        return mPresenter;
    }
}
