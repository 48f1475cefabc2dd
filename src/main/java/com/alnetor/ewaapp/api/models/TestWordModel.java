/*
 * A word id, its origin text and its list of meanings.
 */
package com.alnetor.ewaapp.api.models;

import java.util.List;

public class TestWordModel {
    public String _id;
    public String origin;
    public List<String> meanings;
}
