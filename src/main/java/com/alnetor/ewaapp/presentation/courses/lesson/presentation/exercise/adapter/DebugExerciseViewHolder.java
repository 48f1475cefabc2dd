/*
 * Binds one exercise into a debug list row: the type string goes into the first text view, and a
 * one-line summary from makeContent goes into the second. makeContent picks the concrete exercise
 * class from the type string, casts to it, and joins that class's fields with single spaces.
 * Tapping the row passes the bound exercise to the listener that the adapter supplies.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.presentation.exercise.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.presentation.courses.ItemClickListener;
import com.alnetor.ewaapp.presentation.courses.lesson.data.model.ChooseTypeExercise;
import com.alnetor.ewaapp.presentation.courses.lesson.data.model.ComposePairsExercise;
import com.alnetor.ewaapp.presentation.courses.lesson.data.model.ComposeSpanishWordExercise;
import com.alnetor.ewaapp.presentation.courses.lesson.data.model.ComposeTypeExercise;
import com.alnetor.ewaapp.presentation.courses.lesson.data.model.ComposeWordTypeExercise;
import com.alnetor.ewaapp.presentation.courses.lesson.data.model.DialogExercise;
import com.alnetor.ewaapp.presentation.courses.lesson.data.model.Exercise;
import com.alnetor.ewaapp.presentation.courses.lesson.data.model.ExplainExercise;
import com.alnetor.ewaapp.presentation.courses.lesson.data.model.ExplainWordExercise;
import com.alnetor.ewaapp.presentation.courses.lesson.data.model.ListenWordExercise;

final class DebugExerciseViewHolder extends RecyclerView.ViewHolder {

    /**
     * Separator that makeContent places between the joined fields of every summary.
     */
    private static final String SPACE = " ";

    private final TextView mTypeTextView;
    private final TextView mContentTextView;
    /**
     * The adapter passes its own listener to each holder it creates, so all rows of one adapter
     * report to the same listener.
     */
    private final ItemClickListener<Exercise> mClickListener;

    DebugExerciseViewHolder(View itemView, ItemClickListener<Exercise> clickListener) {
        super(itemView);

        mTypeTextView = itemView.findViewById(R.id.exercise_type_text_view);
        mContentTextView = itemView.findViewById(R.id.exercise_content_text_view);
        mClickListener = clickListener;
    }

    public void bind(Exercise exercise) {
        mTypeTextView.setText(exercise.getType());
        String content = makeContent(exercise);
        mContentTextView.setText(content);
        // The listener is set again on each bind so that a recycled row reports the exercise bound
        // most recently, not the one it showed before.
        itemView.setOnClickListener(view -> mClickListener.onItemClick(exercise));
    }

    /**
     * Returns an empty string for any type not listed below, because no case matches and nothing
     * is appended. Each cast assumes the type string matches the runtime class, and a mismatch
     * throws ClassCastException.
     */
    private String makeContent(Exercise exercise){
        StringBuilder stringBuilder = new StringBuilder();
        switch (exercise.getType()){
            case "explain":
                ExplainExercise explainExercise = (ExplainExercise) exercise;
                stringBuilder.append(explainExercise.getDescription())
                        .append(SPACE).append(explainExercise.getText())
                        .append(SPACE).append(explainExercise.getTranslation());
                break;
            case "explainWord":
                ExplainWordExercise explainWordExercise = (ExplainWordExercise) exercise;
                stringBuilder.append(explainWordExercise.getWordItem())
                        .append(SPACE).append(explainWordExercise.getVoicesMap());
                break;
            // The three choose variants share one class and one summary: the hint, then the
            // correct answer, then the incorrect list.
            case "chooseByImage":
            case "chooseByVideo":
            case "chooseAnswerByText":
                ChooseTypeExercise chooseTypeExercise = (ChooseTypeExercise) exercise;
                stringBuilder.append(chooseTypeExercise.getHint())
                        .append(SPACE).append(chooseTypeExercise.getCorrect())
                        .append(SPACE).append(chooseTypeExercise.getIncorrectList());
                break;
            // For composePhraseByVideo the text slot holds SPACE, so the hint and the correct
            // answer are three spaces apart. For example, hint "A" and correct "B" give "A   B",
            // followed by a space and the extra blocks.
            case "composePhraseByText":
            case "composePhraseByVideo":
                ComposeTypeExercise composeTypeExercise = (ComposeTypeExercise) exercise;
                stringBuilder.append(composeTypeExercise.getHint())
                        .append(SPACE)
                        // for text phrase will be appended text, else - just SPACE
                        .append(composeTypeExercise.getType().equals("composePhraseByText") ? composeTypeExercise.getText() : SPACE)
                        .append(SPACE).append(composeTypeExercise.getCorrect())
                        .append(SPACE).append(composeTypeExercise.getExtraBlocks());
                break;
            case "composeWord":
                // composeWord covers two classes, so the runtime class, not the type string,
                // chooses the cast. Both branches build the same four-field summary.
                if (exercise instanceof ComposeSpanishWordExercise) {
                    ComposeSpanishWordExercise composeSpanishWordExercise = (ComposeSpanishWordExercise) exercise;
                    stringBuilder.append(composeSpanishWordExercise.getComposeWordType())
                            .append(SPACE).append(composeSpanishWordExercise.getText())
                            .append(SPACE).append(composeSpanishWordExercise.getCorrect())
                            .append(SPACE).append(composeSpanishWordExercise.getExtraBlocks());
                } else {
                    ComposeWordTypeExercise composeWordTypeExercise = (ComposeWordTypeExercise) exercise;
                    stringBuilder.append(composeWordTypeExercise.getComposeWordType())
                            .append(SPACE).append(composeWordTypeExercise.getText())
                            .append(SPACE).append(composeWordTypeExercise.getCorrect())
                            .append(SPACE).append(composeWordTypeExercise.getExtraBlocks());
                }
                break;
            case "listenWord":
                ListenWordExercise listenWordExercise = (ListenWordExercise) exercise;
                stringBuilder.append(listenWordExercise.getCorrect())
                        .append(SPACE).append(listenWordExercise.getVoicesMap().toString());
                break;
            case "composePairs":
                ComposePairsExercise composePairsExercise = (ComposePairsExercise) exercise;
                stringBuilder.append(composePairsExercise.getUiDataList())
                        .append(SPACE).append(composePairsExercise.getShowingQueueList());
                break;
            // Only the base Exercise getter is used, so this type needs no cast.
            case "speechExercise":
                stringBuilder.append(exercise.getCorrect());
                break;
            case "dialog":
                DialogExercise dialogExercise = (DialogExercise) exercise;
                stringBuilder.append(dialogExercise.getAvatarsItem())
                        .append(SPACE)
                        .append(dialogExercise.getMessages());
                break;
        }
        return stringBuilder.toString();
    }
}
