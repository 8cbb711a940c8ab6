package cn.britenor.android.jyq.widget.photoPickUp;

/**
 * One upload task of several photos: the task id, and per photo (same index in each array) the
 * name it is stored under, its local path and its flags.
 */
public class PhotoUploadData {
    private String taskId;
    private String[] targetName;
    private String[] localPath;
    private int[] flags;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String[] getTargetName() {
        return targetName;
    }

    public void setTargetName(String[] targetName) {
        this.targetName = targetName;
    }

    public String[] getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String[] localPath) {
        this.localPath = localPath;
    }

    public int[] getFlags() {
        return flags;
    }

    public void setFlags(int[] flags) {
        this.flags = flags;
    }
}
