/*
 * Runs a word-composing exercise: a pager of ComposeViewModel pages, with swiping turned off, sits
 * above a KeyboardView that is given the origin word of the current page. The presenter pushes
 * models through showComposeWords, and the first call attaches the adapter and seeds the keyboard.
 * Keyboard callbacks flag errors on the current model, store the composed word, and on completion
 * play its audio, append it again if it had errors, then move to the next page or tell the
 * presenter learning is complete. The screen's end goes through openNextActivity, which opens
 * LearningFinishedActivity with the presenter's words and finishes this activity.
 */
package com.alnetor.ewaapp.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.alnetor.ewaapp.EwaApp;
import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.mvp.contract.LearningComposeMvp;
import com.alnetor.ewaapp.ui.adapters.LearningComposePagerAdapter;
import com.alnetor.ewaapp.ui.animation.ZoomOutPageTransformer;
import com.alnetor.ewaapp.ui.models.ComposeViewModel;
import com.alnetor.ewaapp.ui.models.WordViewModel;
import com.alnetor.ewaapp.ui.views.KeyboardView;
import com.alnetor.ewaapp.ui.views.SwipableViewPager;
import com.alnetor.ewaapp.utils.LocaleManager;

import java.util.Collection;

public class LearningComposeActivity extends LearningActivity<LearningComposeMvp.View,
        LearningComposeMvp.Presenter> implements LearningComposeMvp.View {

    private SwipableViewPager mViewPager;
    private KeyboardView mKeyboardView;
    private LearningComposePagerAdapter mPagerAdapter;

    /**
     * Builds the intent through the inherited putExtra helper, which receives every argument given
     * here.
     */
    public static void startActivity(Context context, String materialId, String type,
                                     int startedKnown, Collection<WordViewModel> words, boolean repeat,
                                     boolean fromTutor) {
        Intent intent = new Intent(context, LearningComposeActivity.class);
        context.startActivity(putExtra(intent, materialId, type, startedKnown, words, repeat, fromTutor));
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context through LocaleManager.updateLocale, so the activity reads its
        // resources through the returned context.
        super.attachBaseContext(LocaleManager.updateLocale(newBase));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.content_learning_compose;
    }

    @Override
    protected int getTitleResId() {
        return R.string.title_activity_learning_word;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewPager = (SwipableViewPager) findViewById(R.id.viewPager);
        mKeyboardView = (KeyboardView) findViewById(R.id.keyboardView);
        // The adapter is created here but is attached to the pager only in showComposeWords.
        mPagerAdapter = new LearningComposePagerAdapter(this);

        mViewPager.setPageMargin(getResources().getDimensionPixelSize(R.dimen.pager_margin));
        // The margin dimension is made absolute and doubled before it is passed on, so a margin of
        // -16px gives 32f.
        mViewPager.setPageTransformer(true, new ZoomOutPageTransformer(getResources()
                .getDimension(R.dimen.pager_padding),
                Math.abs(getResources().getDimension(R.dimen.pager_margin)) * 2.0f));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The word is loaded 250 ms after the page change, and the model is looked up by
                // the captured position when the delay ends.
                mKeyboardView.postDelayed(
                        () -> mKeyboardView.setWord(mPagerAdapter.getModel(position).getOrigin()),
                        250L);

            }
        });
        // With swiping off, pages change only through setCurrentItem in onCompleted.
        mViewPager.setSwipable(false);
        mKeyboardView.setListener(new KeyboardView.OnKeyboardViewEventListener() {
            @Override
            public void onError() {
                int position = mViewPager.getCurrentItem();
                // The last page is never flagged: with 5 pages, only positions 0 to 3 can be
                // marked as having errors.
                if (position != mPagerAdapter.getCount() - 1) {
                    mPagerAdapter.getModel(position).setHasErrors(true);
                }
            }

            @Override
            public void onSuccess(String word) {
                int currentItem = mViewPager.getCurrentItem();
                ComposeViewModel model = mPagerAdapter.getModel(currentItem);
                model.setComposeWord(word);
            }

            @Override
            public void onCompleted() {
                // After 250 ms the current item is read again, so the page showing at that moment
                // is the one finished.
                mViewPager.postDelayed(() -> {
                    int currentItem = mViewPager.getCurrentItem();
                    ComposeViewModel model = mPagerAdapter.getModel(currentItem);
                    pronunciationPlayerManager.play(model.getAudio());
                    if (model.hasErrors()) {
                        // A model with errors is appended to the adapter, which raises getCount by
                        // one before the check below, so the model comes up again at the end.
                        mPagerAdapter.addWord(model);
                    }
                    currentItem++;
                    // Example: with 4 pages and no appended model, finishing index 3 makes
                    // currentItem 4, which is not below 4, so the presenter is told learning is
                    // completed.
                    if (currentItem < mPagerAdapter.getCount()) {
                        mViewPager.setCurrentItem(currentItem);
                    } else {
                        mPresenter.onLearningCompleted();
                    }
                }, 250L);
            }
        });
    }

    @Override
    public void openNextActivity() {
        LearningFinishedActivity.startActivity(this,
                mPresenter.getWords(), mMaterialId, mType, mRepeat, mFromTutor);
        finish();
    }

    @Override
    public LearningComposeMvp.Presenter createPresenter() {
        // Injection fills mPresenter, which is then returned as this view's presenter.
        EwaApp.getInstance().getAppComponent().inject(this);
        return mPresenter;
    }

    @Override
    public void showComposeWords(Collection<ComposeViewModel> words) {
        mPagerAdapter.updateModels(words);
        // Only the first call attaches the adapter and sets the keyboard to page 0's word, because
        // no page-change callback has fired yet; later calls only replace the models.
        if (mViewPager.getAdapter() == null) {
            mViewPager.setAdapter(mPagerAdapter);
            if (!mPagerAdapter.isEmpty()) {
                mKeyboardView.setWord(mPagerAdapter.getModel(0).getOrigin());
            }
        }
    }

    @Override
    public void onScreenFinished() {
        openNextActivity();
    }
}
