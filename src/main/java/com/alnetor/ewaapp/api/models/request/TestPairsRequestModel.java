/*
 * Body for TestService.getPairs, listing word ids and whether each is known.
 */
package com.alnetor.ewaapp.api.models.request;

import java.util.List;

public class TestPairsRequestModel {
    public List<KnownWord> words;

    public static class KnownWord {
        public String wordId;
        /**
         * Starts true, so an entry counts as known unless set false.
         */
        public boolean known = true;
    }
}
