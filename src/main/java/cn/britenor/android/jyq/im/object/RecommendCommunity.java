package cn.britenor.android.jyq.im.object;

import cn.britenor.android.jyq.entity.Photo;

/**
 * Payload of a "recommended community" IM message: its title, house number and logo.
 */
public class RecommendCommunity {

    private String title;
    private String num;
    private Photo logo;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public Photo getLogo() {
        return logo;
    }

    public void setLogo(Photo logo) {
        this.logo = logo;
    }
}
