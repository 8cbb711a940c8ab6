/*
 * Holds one model's id, name, audit state, user id and four text attributes. Gson fills it, with
 * the annotated keys mapped onto fields, and it moves between Android components as a Parcelable.
 * writeToParcel flattens the fields in a fixed order, and the protected Parcel constructor,
 * reached through CREATOR, reads them back in that same order to rebuild an equal object.
 */
package cn.britenor.android.jyq.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ModelPlane implements Parcelable {

    /**
     * The JSON key modelId fills the field id, so getId returns the modelId value.
     */
    @SerializedName("modelId")
    private int id;
    @SerializedName("modelName")
    private String modelName;
    @SerializedName("auditState")
    private int auditState;
    @SerializedName("modelUid")
    private int modelUid;
    /**
     * category, craftInfo, supplementExplain and features have no annotation, so Gson matches them
     * by their field names.
     */
    private String category;
    private String craftInfo;
    private String supplementExplain;
    private String features;

    /**
     * Joins every field into one string for logging; a null String field prints as null.
     */
    @Override
    public String toString() {
        return "ModelPlane{" +
                "id=" + id +
                ", modelName='" + modelName + '\'' +
                ", auditState=" + auditState +
                ", modelUid=" + modelUid +
                ", category='" + category + '\'' +
                ", craftInfo='" + craftInfo + '\'' +
                ", supplementExplain='" + supplementExplain + '\'' +
                ", features='" + features + '\'' +
                '}';
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public int getAuditState() {
        return auditState;
    }

    public void setAuditState(int auditState) {
        this.auditState = auditState;
    }

    public int getModelUid() {
        return modelUid;
    }

    public void setModelUid(int modelUid) {
        this.modelUid = modelUid;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCraftInfo() {
        return craftInfo;
    }

    public void setCraftInfo(String craftInfo) {
        this.craftInfo = craftInfo;
    }

    public String getSupplementExplain() {
        return supplementExplain;
    }

    public void setSupplementExplain(String supplementExplain) {
        this.supplementExplain = supplementExplain;
    }

    public String getFeatures() {
        return features;
    }

    public void setFeatures(String features) {
        this.features = features;
    }

    /**
     * Returns 0 because nothing written to the parcel is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is int, String, int, int, then four Strings. The Parcel constructor must
     * read in exactly this order, or values land in the wrong fields, so a new field has to be
     * added at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.modelName);
        dest.writeInt(this.auditState);
        dest.writeInt(this.modelUid);
        dest.writeString(this.category);
        dest.writeString(this.craftInfo);
        dest.writeString(this.supplementExplain);
        dest.writeString(this.features);
    }

    /**
     * Public no-argument constructor, so an instance can be created empty and then filled by
     * setters or by Gson.
     */
    public ModelPlane() {
    }

    /**
     * Reads the fields in the same order writeToParcel wrote them; readString gives back null
     * where null was written.
     */
    protected ModelPlane(Parcel in) {
        this.id = in.readInt();
        this.modelName = in.readString();
        this.auditState = in.readInt();
        this.modelUid = in.readInt();
        this.category = in.readString();
        this.craftInfo = in.readString();
        this.supplementExplain = in.readString();
        this.features = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel;
     * createFromParcel hands the parcel to the protected constructor.
     */
    public static final Creator<ModelPlane> CREATOR = new Creator<ModelPlane>() {
        @Override
        public ModelPlane createFromParcel(Parcel source) {
            return new ModelPlane(source);
        }

        // newArray only allocates the array; size 3, for example, gives an array of three null
        // elements.
        @Override
        public ModelPlane[] newArray(int size) {
            return new ModelPlane[size];
        }
    };
}
