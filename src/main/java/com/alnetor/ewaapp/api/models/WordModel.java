package com.alnetor.ewaapp.api.models;

import java.util.List;
import java.util.Map;

/**
 * A dictionary word. meanings are keyed by language code; status is the user's learning state
 * ("learning", "learned", "known", "repeating").
 */
public class WordModel {
    public String _id;
    public String origin;
    public List<String> examples;
    public ImageModel image;
    public FileModel audio;
    public String transcription;
    public Map<String, LangListModel> meanings;
    public String status;
    public List<LearningMaterialModel> learningMaterials;
}
