/*
 * Wraps a learning material entry for the UI: its own id, the id of the material it points to, a
 * type tag and an optional book view model. read fills the first three from a LearningMaterial,
 * while the book is only restored from a parcel, so getTitle returns "" for an entry that was only
 * read. Parceling writes the three strings and then the nested book, in the order the Parcel
 * constructor reads them.
 */
package com.alnetor.ewaapp.ui.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.alnetor.ewaapp.models.LearningMaterial;
import com.alnetor.ewaapp.models.MaterialType;

public class LearningMaterialViewModel implements Parcelable {
    private String id;
    private String materialId;
    private String type;
    private BookViewModel materialBook;

    public LearningMaterialViewModel() {
    }

    protected LearningMaterialViewModel(Parcel in) {
        this.id = in.readString();
        this.materialId = in.readString();
        this.type = in.readString();
        // The nested book is read with BookViewModel's class loader so that its CREATOR can be
        // found. A null written on the other side comes back as null.
        this.materialBook = in.readParcelable(BookViewModel.class.getClassLoader());
    }

    public static final Creator<LearningMaterialViewModel> CREATOR = new Creator<LearningMaterialViewModel>() {
        @Override
        public LearningMaterialViewModel createFromParcel(Parcel in) {
            return new LearningMaterialViewModel(in);
        }

        @Override
        public LearningMaterialViewModel[] newArray(int size) {
            return new LearningMaterialViewModel[size];
        }
    };

    /**
     * The converter is not needed: the material carries what the view model shows.
     */
    public LearningMaterialViewModel read(LearningMaterial learningMaterial, com.alnetor.ewaapp.data.database.realm.ModelConverter modelConverter) {
        // Ignores the converter and delegates to the single-argument read.
        return read(learningMaterial);
    }

    public LearningMaterialViewModel read(LearningMaterial learningMaterial) {
        // A null material leaves every field as it was and still returns this, so a chained call
        // does not fail.
        if (learningMaterial == null){
            return this;
        }
        id = learningMaterial.getId();
        materialId = learningMaterial.getMaterialId();
        // The enum value is turned into a string tag through getMaterialTypeStr.
        type = getMaterialTypeStr(learningMaterial.getType());
        return this;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMaterialId() {
        return materialId;
    }

    public String getType() {
        return type;
    }

    public BookViewModel getMaterialBook() {
        return materialBook;
    }

    public String getTitle() {
        // Guards against a missing book, which is the state after read because read never sets
        // materialBook.
        return materialBook != null ? materialBook.getTitle() : "";
    }

    @Override
    public boolean equals(Object o) {
        if (o != null && o instanceof LearningMaterialViewModel) {
            LearningMaterialViewModel item = (LearningMaterialViewModel) o;
            // Two entries are equal only when both ids are non-null and match, so an entry with a
            // null id equals nothing. hashCode returns 0 for a null id, which keeps equal entries
            // on the same hash.
            if (this.getId() != null && item.getId() != null) {
                return this.getId().equals(item.getId());
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.getId() != null ? this.getId().hashCode() : 0;
    }

    @Override
    public String toString() {
        return "LearningMaterialViewModel{" +
                "id='" + id + '\'' +
                ", materialId='" + materialId + '\'' +
                ", type='" + type + '\'' +
                ", materialBook=" + materialBook +
                '}';
    }

    private String getMaterialTypeStr(MaterialType type) {
        // every material type, including an unknown one, maps to "book"
        if (type == MaterialType.BOOK) {
            return "book";
        }
        return "book";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(materialId);
        dest.writeString(type);
        // The book is written last and may be null. The flags are forwarded so the book is
        // parceled under the same write context.
        dest.writeParcelable(this.materialBook, flags);

    }

    @Override
    public int describeContents() {
        return 0;
    }
}
