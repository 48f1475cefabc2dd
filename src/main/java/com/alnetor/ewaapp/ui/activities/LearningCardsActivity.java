/*
 * First exercise of the learning sequence: it shows the words as swipeable cards in an
 * InfiniteViewPager, with a "position/total" counter and a highlight that appears once the last
 * card has been reached. The static starters build the Intent through LearningActivity's putExtra
 * overloads. The base onCreate sets up the shared views and starts loading, and this class then
 * wires the pager and the learned button. When the presenter reports completion, openNextActivity
 * starts LearningTranslateToOriginActivity with the next exercise number and the presenter's
 * words, then finishes.
 */
package com.alnetor.ewaapp.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alnetor.ewaapp.EwaApp;
import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.infiniteviewpager.view.InfiniteViewPager;
import com.alnetor.ewaapp.mvp.contract.LearningCardsMvp;
import com.alnetor.ewaapp.notifications.NotificationTapedParams;
import com.alnetor.ewaapp.ui.adapters.LearningCardsPagerAdapter;
import com.alnetor.ewaapp.ui.animation.ZoomOutPageTransformer;
import com.alnetor.ewaapp.ui.models.WordViewModel;
import com.alnetor.ewaapp.utils.ViewUtils;

import java.util.Collection;

public class LearningCardsActivity extends LearningActivity<LearningCardsMvp.View, LearningCardsMvp.Presenter> implements LearningCardsMvp.View {

    public static final String FROM_PUSH = "FROM_PUSH";

    private InfiniteViewPager mViewPager;
    private TextView mTextViewProgress;
    private LearningCardsPagerAdapter mAdapter;
    /**
     * Sticky: set once the last card is selected and never cleared, so the glow stays visible
     * after swiping back.
     */
    private boolean mShowLearned;
    private View mGlowLearned;

    public static void startActivity(final Context context,
            String materialId,
            String type) {
        context.startActivity(putExtra(new Intent(context, LearningCardsActivity.class), materialId, type));
    }

    public static void startActivity(final Context context,
            String materialId,
            String type,
            boolean fromTutor) {
        context.startActivity(putExtra(new Intent(context, LearningCardsActivity.class), materialId, type, fromTutor));
    }

    public static void startActivity(final Context context, boolean repeat) {
        context.startActivity(createIntent(context, repeat));
    }

    public static Intent createIntent(final Context context, boolean repeat) {
        return putExtra(new Intent(context, LearningCardsActivity.class), repeat);
    }

    public static Intent createIntent(final Context context, NotificationTapedParams params) {
        return putExtra(new Intent(context, LearningCardsActivity.class), params);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Must run first, because the base onCreate inflates getLayoutResId() into the screen, and
        // the views looked up below come from that layout.
        super.onCreate(savedInstanceState);

        mTextViewProgress = (TextView) findViewById(R.id.textViewProgress);
        mGlowLearned = findViewById(R.id.glowLearned);
        final Button btnLearned = (Button) findViewById(R.id.btnLearned);
        mViewPager = (InfiniteViewPager) findViewById(R.id.viewPager);
        mAdapter = new LearningCardsPagerAdapter(this, 1);
        mAdapter.setOnWordCardSelectedListener(wordViewModel -> presenter.onWordSelected(wordViewModel));
        mViewPager.setPageMargin(getResources().getDimensionPixelSize(R.dimen.pager_margin));
        mViewPager.setPageTransformer(true, new ZoomOutPageTransformer(getResources().getDimension(R.dimen.pager_padding),
                Math.abs(getResources().getDimension(R.dimen.pager_margin)) * 2));
        mViewPager.setOnInfinitePageChangeListener(new InfiniteViewPager.OnInfinitePageChangeListener() {
            @Override
            public void onPageScrolled(final Object page, final float positionOffset, final int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(final Object page) {
                // Pages arrive as Object and are cast to int, so the adapter's pages must be
                // integer positions.
                updateProgress((int) page);
                mAdapter.setSelectedPage(page);
            }

            @Override
            public void onPageScrollStateChanged(final int state) {

            }
        });
        btnLearned.setOnClickListener(v -> mPresenter.onLearnedClick());
    }

    private void updateProgress(final int position) {
        // With 5 cards, selecting position 4 sets the flag and shows "5/5", while position 0 shows
        // "1/5".
        if (position == mAdapter.getRealCount() - 1) {
            mShowLearned = true;
        }
        mTextViewProgress.setText(String.format("%s/%s", position + 1, mAdapter.getRealCount()));
        ViewUtils.setVisible(mGlowLearned, mShowLearned);
    }

    @Override
    public LearningCardsMvp.Presenter createPresenter() {
        // Injection fills mPresenter through the app component, and that same instance is returned
        // as the presenter.
        EwaApp.getInstance().getAppComponent().inject(this);
        return mPresenter;
    }

    @Override
    public void showWords(final Collection<WordViewModel> words) {
        mAdapter.updateWords(words);
        // The adapter is attached only on the first non-empty word list, which also selects page 0
        // and shows "1/n"; later calls just refresh the adapter's words.
        if (mViewPager.getAdapter() == null && !mAdapter.isEmpty()) {
            mViewPager.setAdapter(mAdapter);
            mAdapter.setSelectedPage(0);
            updateProgress(0);
        }
    }

    @Override
    public void openNextActivity() {
        // Pre-increment passes the next number (1 becomes 2) and updates this field too; finish()
        // keeps this screen out of the back stack.
        LearningTranslateToOriginActivity.startActivity(this, mMaterialId, mType, ++mExerciseNumber, mPresenter.getWords(), mRepeat, mFromTutor);
        finish();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.content_learning_cards;
    }

    @Override
    protected int getTitleResId() {
        return R.string.title_activity_learning_cards;
    }
}
