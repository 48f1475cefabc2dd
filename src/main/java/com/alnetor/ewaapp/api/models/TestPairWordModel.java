/*
 * Pairs a word id with a translation string.
 */
package com.alnetor.ewaapp.api.models;

public class TestPairWordModel {
    public String wordId;
    public String translation;
}
