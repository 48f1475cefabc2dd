/*
 * Turns lesson text that marks answers with curly braces into a list of the marked answers or into
 * a display string with blanks. Each public method first checks that the input is non-null,
 * non-empty and contains both '{' and '}'. Input that fails this check is returned unchanged for
 * the display methods and becomes an empty list for the list method. Both display methods share
 * one scan, so a marked block renders the same way in each.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.data.converter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BlocksParser {
    /**
     * Placeholder that stands in for each braced block in display text; the word-case method looks
     * for this exact string to swap in a blank of answer length.
     */
    public static final String SPACE = "____";

    public BlocksParser() {
    }

    public String parseCorrectForUi(String input) {
        return isContainsBlocks(input) ? parseInternalUi(input) : input;
    }

    @SuppressWarnings("WeakerAccess")
    public String parseCorrectForUiWordCase(String input, String answer) {
        return isContainsBlocks(input) ? parseInternalUiWordCase(input, answer) : input;
    }

    public List<String> parseStringToBlocksList(String input) {
        return isContainsBlocks(input) ? parseInternal(input) : Collections.emptyList();
    }

    private boolean isContainsBlocks(String input) {
        return input != null && !input.isEmpty() && input.contains("{") && input.contains("}");
    }

    /**
     * Collects the text of each block in order, e.g. "I {am} a {boy}" gives ["am", "boy"]. Text
     * outside braces, a '}' with no open block, and an unclosed block at the end are all dropped.
     * A second '{' inside a block does not clear the text gathered so far, so "{a{b}" gives
     * ["ab"].
     */
    private List<String> parseInternal(String input) {
        List<String> parsedList = new ArrayList<>();
        boolean blockStarted = false;
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < input.length(); i++) {
            char current = input.charAt(i);
            if (current == '{') {
                blockStarted = true;
            } else if (current == '}' && blockStarted) {
                String parsedString = builder.toString();
                parsedList.add(parsedString);
                builder = new StringBuilder();
                blockStarted = false;
            } else if (blockStarted) {
                builder.append(current);
            }
        }
        return parsedList;
    }

    /**
     * Replaces each block with SPACE and keeps all other text, e.g. "I {am} here" gives "I ____
     * here". A '}' with no open block is dropped, and an unclosed block hides everything after its
     * '{'.
     */
    private String parseInternalUi(String input) {
        StringBuilder builder = new StringBuilder();
        boolean isBlockEnded = false;
        boolean isBlockStarted = false;
        for (int i = 0; i < input.length(); i++) {
            char currentCharacter = input.charAt(i);
            if (currentCharacter == '{') {
                isBlockEnded = false;
                isBlockStarted = true;
            } else if (currentCharacter == '}') {
                if (isBlockStarted) {
                    builder.append(SPACE);
                    isBlockEnded = true;
                    isBlockStarted = false;
                }
            } else if (!isBlockEnded && isBlockStarted) {
                // Characters inside an open block are skipped; only the closing '}' emits the
                // placeholder.
                continue;
            } else {
                builder.append(currentCharacter);
            }
        }
        return builder.toString();
    }

    /**
     * answer must be non-null because its length is read, and every block gets the same blank. For
     * example, answer "boy" turns "I {am} a {boy}" into "I ___ a ___". String.replace also swaps
     * any literal "____" that was already in the text outside the braces.
     */
    private String parseInternalUiWordCase(String input, String answer) {
        String result = parseInternalUi(input);
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < answer.length(); i++) {
            builder.append("_");
        }
        String correctAnswer = builder.toString();
        return result.replace(SPACE, correctAnswer);
    }
}
