/*
 * Holds one banner as a Serializable data object. It keeps a name, a cover photo, a link target
 * (rType, targetId, url, protocol, h5Info), release and click counts, and local editing state
 * (localPath, localId and three change flags). Identity depends only on id and localId, and equals
 * and hashCode both use that pair. toString lists every field.
 */
package cn.britenor.android.jyq.businessModel.banner.object;

import cn.britenor.android.jyq.entity.Photo;

import java.io.Serializable;

public class Banner implements Serializable {

    /**
     * Defaults to -1, which matches none of the Constans Rtype_ codes, so an unset link type stays
     * distinct from Rtype_NO (0).
     */
    int rType = -1;
    int id;
    String name;
    String protocol;
    Photo cover;
    int isDraft;
    int targetId;
    int releaseDayCount;
    int clickCount;
    long releaseTime;
    String url;
    H5Info h5Info;
    String localPath;
    /**
     * Together with id this forms the equality key; two banners that both still have id 0 and
     * localId 0 compare equal.
     */
    int localId;
    /**
     * These three flags are only stored and returned here; nothing in this class sets them on its
     * own.
     */
    boolean hasChangeUrl;
    boolean hasChangeImage;
    boolean hasChangePosition;



    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public Photo getCover() {
        return cover;
    }

    public void setCover(Photo cover) {
        this.cover = cover;
    }

    public int getIsDraft() {
        return isDraft;
    }

    public void setIsDraft(int isDraft) {
        this.isDraft = isDraft;
    }

    public int getrType() {
        return rType;
    }

    public void setrType(int rType) {
        this.rType = rType;
    }

    public int getTargetId() {
        return targetId;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public int getReleaseDayCount() {
        return releaseDayCount;
    }

    public void setReleaseDayCount(int releaseDayCount) {
        this.releaseDayCount = releaseDayCount;
    }

    public int getClickCount() {
        return clickCount;
    }

    public void setClickCount(int clickCount) {
        this.clickCount = clickCount;
    }

    public long getReleaseTime() {
        return releaseTime;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public H5Info getH5Info() {
        return h5Info;
    }

    public void setH5Info(H5Info h5Info) {
        this.h5Info = h5Info;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public int getLocalId() {
        return localId;
    }

    public void setLocalId(int localId) {
        this.localId = localId;
    }

    public void setReleaseTime(long releaseTime) {
        this.releaseTime = releaseTime;
    }

    public boolean isHasChangeUrl() {
        return hasChangeUrl;
    }

    public void setHasChangeUrl(boolean hasChangeUrl) {
        this.hasChangeUrl = hasChangeUrl;
    }

    public boolean isHasChangeImage() {
        return hasChangeImage;
    }

    public void setHasChangeImage(boolean hasChangeImage) {
        this.hasChangeImage = hasChangeImage;
    }

    public boolean isHasChangePosition() {
        return hasChangePosition;
    }

    public void setHasChangePosition(boolean hasChangePosition) {
        this.hasChangePosition = hasChangePosition;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Banner)) {
            return false;
        }
        Banner b2= (Banner) o;
        // Equality compares id and localId each on its own. Null and other types are never equal.
        return getId() == b2.getId() && getLocalId() == b2.getLocalId();
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals, so equal banners hash alike: id 3 with localId
        // 7 gives 31*3+7 = 100, and so does id 0 with localId 100.
        return 31 * getId() + getLocalId();
    }

    @Override
    public String toString() {
        // cover and h5Info are printed through their own toString; null fields appear as null.
        return "Banner{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", protocol='" + protocol + '\'' +
                ", cover=" + cover +
                ", isDraft=" + isDraft +
                ", rType=" + rType +
                ", targetId=" + targetId +
                ", releaseDayCount=" + releaseDayCount +
                ", clickCount=" + clickCount +
                ", releaseTime=" + releaseTime +
                ", url='" + url + '\'' +
                ", h5Info=" + h5Info +
                ", localPath='" + localPath + '\'' +
                ", localId=" + localId +
                ", hasChangeUrl=" + hasChangeUrl +
                ", hasChangeImage=" + hasChangeImage +
                ", hasChangePosition=" + hasChangePosition +
                '}';
    }
}
