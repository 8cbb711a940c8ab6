/*
 * Holds the task id, target name, local path and an int flag for one photo upload, and carries
 * them between components either as a Parcelable or as a Serializable. The Parcel constructor
 * reads the fields in exactly the order writeToParcel writes them. Adding or reordering a field
 * therefore needs the same change in both places.
 */
package cn.britenor.android.jyq.widget.photoPickUp;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class PhotoUploadObject implements Parcelable, Serializable {
    /**
     * 任务ID
     */
    String taskId = "";
    /**
     * 目标名称
     */
    String targetName = "";
    /**
     * 本地路径
     */
    String localPath = "";
    /**
     * 标识
     */
    int flags;

    public PhotoUploadObject(){}
    /**
     * String fields start as empty strings, but reading a Parcel sets a field to null if null was
     * written for it.
     */
    protected PhotoUploadObject(Parcel in) {
        taskId = in.readString();
        targetName = in.readString();
        localPath = in.readString();
        flags = in.readInt();
    }

    public static final Creator<PhotoUploadObject> CREATOR = new Creator<PhotoUploadObject>() {
        @Override
        public PhotoUploadObject createFromParcel(Parcel in) {
            return new PhotoUploadObject(in);
        }

        @Override
        public PhotoUploadObject[] newArray(int size) {
            return new PhotoUploadObject[size];
        }
    };

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getTargetName() {
        return targetName;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public int getFlags() {
        return flags;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(taskId);
        dest.writeString(targetName);
        dest.writeString(localPath);
        // this.flags is needed because the parameter named flags, which holds the Parcelable write
        // flags, hides the field.
        dest.writeInt(this.flags);
    }


}
