/*
 * Runs the translation exercise in the reverse direction by setting setReverted(true) on the
 * parent's presenter. After the last word, repeat mode goes to the compose exercise and normal
 * mode goes to the forward translation exercise. Both routes advance the exercise number and close
 * this screen.
 */
package com.alnetor.ewaapp.ui.activities;

import android.content.Context;
import android.content.Intent;

import com.alnetor.ewaapp.mvp.contract.LearningTranslateMvp;
import com.alnetor.ewaapp.ui.models.WordViewModel;

import java.util.Collection;

public class LearningTranslateToOriginActivity extends LearningTranslateActivity {

    public static void startActivity(Context context, String materialId, String exerciseType, int exerciseNumber,
                                     Collection<WordViewModel> listWords, boolean repeat, boolean fromTutor) {
        Intent intent = new Intent(context, LearningTranslateToOriginActivity.class);
        intent = putExtra(intent, materialId, exerciseType, exerciseNumber, listWords, repeat, fromTutor);
        context.startActivity(intent);
    }

    @Override
    public void openNextActivity() {
        if(mRepeat){
            // The repeat flag is passed as a literal matching the branch taken, rather than
            // forwarding mRepeat.
            LearningComposeActivity.startActivity(this, mMaterialId, mType, ++mExerciseNumber, mPresenter.getWords(), true, mFromTutor);
        }
        else {
            LearningTranslateActivity.startActivity(this, mMaterialId, mType, ++mExerciseNumber, mPresenter.getWords(), false, mFromTutor);
        }
        finish();
    }

    @Override
    public LearningTranslateMvp.Presenter createPresenter() {
        // The parent's createPresenter performs the injection; the direction is switched on the
        // injected presenter before it is returned.
        LearningTranslateMvp.Presenter presenter = super.createPresenter();
        presenter.setReverted(true);
        return presenter;
    }

}
