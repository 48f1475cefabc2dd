/*
 * Groups a flat, ordered list of exercises into lesson sections by type. Each "dialog" exercise
 * gets a section of its own. A run of consecutive "explain" exercises, or of consecutive
 * "explainWord" exercises, becomes one explain section. Any run of other types becomes one general
 * exercise section. For example, [explain, explain, choose, choose, dialog] gives Explain(2),
 * Exercise(2), Dialog(1). An empty list gives no sections.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.data.converter;

import com.alnetor.ewaapp.presentation.courses.lesson.data.model.DialogSection;
import com.alnetor.ewaapp.presentation.courses.lesson.data.model.Exercise;
import com.alnetor.ewaapp.presentation.courses.lesson.data.model.ExerciseSection;
import com.alnetor.ewaapp.presentation.courses.lesson.data.model.ExplainSection;
import com.alnetor.ewaapp.presentation.courses.lesson.data.model.Section;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SectionConverter implements Converter<List<Section>, List<Exercise>> {
    @Override
    public List<Section> convert(List<Exercise> from) {
        List<Section> sections = new ArrayList<>();
        // The run loops below move i past their run and then step back by one, so the for loop's
        // i++ lands on the first exercise after the run.
        for (int i = 0; i < from.size(); i++) {
            Exercise currentExercise = from.get(i);

            // Comparing with the constant first means a null type does not throw here and falls to
            // the general branch.
            if ("dialog".equals(currentExercise.getType())) {
                DialogSection dialogSection = new DialogSection();
                dialogSection.setExercises(Collections.singletonList(currentExercise));
                sections.add(dialogSection);
            } else if ("explain".equals(currentExercise.getType())) {
                List<Exercise> explainExercises = new ArrayList<>();
                // Only identical types join a run, so explain followed by explainWord gives two
                // separate explain sections.
                while (i < from.size() && (from.get(i)).getType().equals("explain")) {
                    explainExercises.add(from.get(i));
                    i++;
                }
                // Undoes the extra step made when the run ended, so the next different exercise is
                // not skipped.
                i--;
                ExplainSection explainSection = new ExplainSection();
                explainSection.setExercises(explainExercises);
                sections.add(explainSection);
            } else if ("explainWord".equals(currentExercise.getType())) {
                List<Exercise> explainWordExercises = new ArrayList<>();
                while (i < from.size() && (from.get(i)).getType().equals("explainWord")) {
                    explainWordExercises.add(from.get(i));
                    i++;
                }
                i--;
                ExplainSection explainSection = new ExplainSection();
                explainSection.setExercises(explainWordExercises);
                sections.add(explainSection);
            } else {
                // The current exercise is already known to be none of the three special types, so
                // this run holds at least one exercise.
                ExerciseSection exerciseSection = new ExerciseSection();
                List<Exercise> exercises = new ArrayList<>();
                // The run stops at the next dialog, explain or explainWord exercise, which the
                // next pass of the for loop then handles.
                while (i < from.size() &&
                        !"dialog".equals((from.get(i)).getType()) &&
                        !"explain".equals((from.get(i)).getType()) &&
                        !"explainWord".equals((from.get(i)).getType())) {
                    exercises.add(from.get(i));
                    i++;
                }
                i--;
                exerciseSection.setExercises(exercises);
                sections.add(exerciseSection);
            }
        }
        return sections;
    }
}
