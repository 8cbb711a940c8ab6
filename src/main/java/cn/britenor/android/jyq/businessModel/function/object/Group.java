/*
 * Read-only group under a function: an id, a title and its list of tags.
 */
package cn.britenor.android.jyq.businessModel.function.object;

import cn.britenor.android.jyq.businessModel.common.object.Tag;

import java.io.Serializable;
import java.util.List;

/**
 * 功能下的分组
 */
public class Group implements Serializable {

    private int id;
    private String title;
    /**
     * Each Tag must be Serializable for a Group holding tags to serialise.
     */
    private List<Tag> tagList; //分组的标签

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<Tag> getTagList() {
        return tagList;
    }
}
