/*
 * One word found in a book, with its meanings, transcription, origin, image, audio and positions
 * in the text; other fields come from BaseModel.
 */
package com.alnetor.ewaapp.api.models.book;

import com.alnetor.ewaapp.api.models.BaseModel;
import com.alnetor.ewaapp.api.models.FileModel;
import com.alnetor.ewaapp.api.models.ImageModel;

import java.util.List;

public class BookWordModel extends BaseModel {
    public List<String> meanings;
    public String transcription;
    public String origin;
    public ImageModel image;
    public FileModel audio;
    public List<BookWordPositionModel> positions;
}
