/*
 * Maps each onboarding step name to the fixed list of answer keys it offers, and turns a chosen
 * position into that key. The map is filled once in the constructor and is never changed
 * afterwards. getData reads it and returns null for an unknown step, an empty step or an
 * out-of-range position.
 */
package com.alnetor.ewaapp.prelogin.onboarding.data.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class OnBoardingStepsData {
    /**
     * Keys are step names. chooseLanguage and subscriptions map to empty lists, so getData never
     * returns a value for those two steps.
     */
    private Map<String, List<String>> mDataMap = new HashMap<>();

    public OnBoardingStepsData() {
        mDataMap.put("chooseLanguage",
                Collections.<String>emptyList());

        mDataMap.put("ageRange",
                Arrays.asList(
                        "0-17",
                        "18-21",
                        "22-35",
                        "36-50",
                        "50+"));

        mDataMap.put("languageLevel",
                Arrays.asList(
                        "beginner",
                        "intermediate",
                        "advanced"));

        mDataMap.put("motivation",
                Arrays.asList(
                        "skills",
                        "traveling",
                        "education",
                        "business",
                        "communication"));

        mDataMap.put("learningDirection",
                Arrays.asList(
                        "courses",
                        "books",
                        "words"));

        mDataMap.put("contentAgeRating",
                Arrays.asList(
                        "adults",
                        "teens"));

        mDataMap.put("subscriptions",
                Collections.<String>emptyList());
    }

    /**
     * Example: getData("ageRange", 1) returns "18-21", while position 5 or -1 returns null because
     * only indexes 0 to 4 exist. A null step name returns null, since containsKey(null) is false
     * for this map.
     */
    public String getData(String stepName, int stepPosition) {
        if (mDataMap.containsKey(stepName)) {
            List<String> stepData = mDataMap.get(stepName);
            // The bounds check stops get() from throwing IndexOutOfBoundsException on a bad
            // position; the caller gets null instead.
            if (stepData != null && !stepData.isEmpty() && stepPosition >= 0 && stepPosition < stepData.size()) {
                return stepData.get(stepPosition);
            }
        }
        return null;
    }
}
