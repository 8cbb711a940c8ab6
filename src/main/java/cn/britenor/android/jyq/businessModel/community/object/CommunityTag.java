/*
 * Mutable tag holding an id and a name, both settable.
 */
package cn.britenor.android.jyq.businessModel.community.object;

import java.io.Serializable;

/**
 * 社群标签。tag 为标签id（自己新建的标签为 0），tagName 为名称。
 */
public class CommunityTag implements Serializable {

    private int tag;
    private String tagName;

    public int getTag() {
        return tag;
    }

    /**
     * A new instance already has tag 0, the value the class note gives for a tag the user created.
     */
    public void setTag(int tag) {
        this.tag = tag;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }
}
