/*
 * Runs the word-pair matching exercise. The presenter's words appear in a two-column grid, and
 * matching a pair plays that word's audio. Once a set is learned, the presenter is asked for the
 * next set a quarter second later. When the presenter calls openNextActivity, the same words go to
 * the compose exercise with the exercise number advanced by one, and this activity closes.
 */
package com.alnetor.ewaapp.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alnetor.ewaapp.EwaApp;
import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.mvp.contract.LearningPairsMvp;
import com.alnetor.ewaapp.ui.adapters.LearningPairAdapter;
import com.alnetor.ewaapp.ui.models.WordViewModel;

import java.util.Collection;
import java.util.Map;

public class LearningPairsActivity extends LearningActivity<LearningPairsMvp.View, LearningPairsMvp.Presenter> implements LearningPairsMvp.View {

    private LearningPairAdapter mAdapter;
    private RecyclerView mRecyclerView;

    /**
     * Builds the intent through the base class's putExtra and launches the intent that call
     * returns, carrying the lesson id, type, step number, words and both flags.
     */
    public static void startActivity(Context context, String materialId, String exerciseType, int exerciseNumber,
                                     Collection<WordViewModel> listWords, boolean repeat, boolean fromTutor) {
        Intent intent = new Intent(context, LearningPairsActivity.class);
        intent = putExtra(intent, materialId, exerciseType, exerciseNumber, listWords, repeat, fromTutor);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRecyclerView = findViewById(R.id.recyclerView);
        mAdapter = new LearningPairAdapter();
        mAdapter.setListener(new LearningPairAdapter.OnLearningPairAdapterEventListener() {
            @Override
            public void onPairFound(WordViewModel word) {
                // Fires on every matched pair, not only at the end of a set.
                pronunciationPlayerManager.play(word.getAudio());
            }

            @Override
            public void onLearned(Map<String, String> result) {
                // The result map is ignored; after a 250 ms wait on the list's message queue, the
                // presenter decides what the next set is or whether the exercise is over.
                mRecyclerView.postDelayed(() -> mPresenter.onNextSet(), 250L);
            }
        });

        // Two columns, so the pair partners sit side by side; fixed size means content changes do
        // not trigger a resize of the list itself.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerView.setHasFixedSize(true);
    }

    @Override
    public LearningPairsMvp.Presenter createPresenter() {
        // Injection fills mPresenter on this activity, so the field is returned only after inject
        // has run.
        EwaApp.getInstance().getAppComponent().inject(this);
        return mPresenter;
    }

    @Override
    public void showWords(Collection<WordViewModel> words) {
        mAdapter.updateWords(words);
        // The adapter is attached on the first call only; later calls just refresh its data.
        if (mRecyclerView.getAdapter() == null) {
            mRecyclerView.setAdapter(mAdapter);
        }
    }

    @Override
    public void openNextActivity() {
        // The pre-increment updates this activity's field and passes the new value, so step 2
        // becomes step 3 in both places; finish removes this exercise from the back stack.
        LearningComposeActivity.startActivity(this, mMaterialId, mType, ++mExerciseNumber, mPresenter.getWords(), mRepeat, mFromTutor);
        finish();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.content_learning_pairs;
    }

    @Override
    protected int getTitleResId() {
        return R.string.title_activity_learning_pair;
    }


}
