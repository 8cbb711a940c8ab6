/*
 * Carries the settings for a web page screen in one object: the page url, title, share url, share
 * text, share picture, an optional community and a flag for the IM button. Only the url is set by
 * the constructor, so the other strings stay null and showIm stays false until their setters run.
 */
package cn.britenor.android.jyq.businessModel.common.helper;

import cn.britenor.android.jyq.businessModel.community.object.Community;

import java.io.Serializable;

/**
 * What WebViewActivity opens and shares: the page url, the share url, text and picture, the
 * community to share instead, and whether the IM button shows. Passed in the Intent.
 */
public class WebViewHelper implements Serializable {

    private String url;
    private String title;
    private String shareUrl;
    private String shareContent;
    private String mainImageUrl;
    private boolean showIm;
    /**
     * Written along with the rest under Java serialization, so Community must be Serializable too,
     * or writing this object fails with NotSerializableException.
     */
    private Community community;

    /**
     * The url given here can later be replaced through setUrl.
     */
    public WebViewHelper(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getMainImageUrl() {
        return mainImageUrl;
    }

    public void setMainImageUrl(String mainImageUrl) {
        this.mainImageUrl = mainImageUrl;
    }

    public boolean isShowIm() {
        return showIm;
    }

    public void setShowIm(boolean showIm) {
        this.showIm = showIm;
    }

    public Community getCommunity() {
        return community;
    }

    public void setCommunity(Community community) {
        this.community = community;
    }
}
