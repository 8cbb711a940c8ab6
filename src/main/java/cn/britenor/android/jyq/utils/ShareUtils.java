/*
 * Builds share payloads for several kinds of app content and attaches them to a ShareDialog. Each
 * method fills a ShareData with URL, title, text, preview picture, picture list and bitmap, and
 * most also fill a ShareIMDataObject with message type, id, owner and text. Each method also
 * installs a cancel listener that dismisses the same dialog. Most methods take a dialog from the
 * caller and never show it. shareCommunity and shareCharacter create their own dialog from a
 * Context and show it. Empty source fields fall back to a fixed share URL, fixed titles or a
 * default text from string resources.
 */
package cn.britenor.android.jyq.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.baby.object.BabyDetailNew;
import cn.britenor.android.jyq.businessModel.common.object.ShareData;
import cn.britenor.android.jyq.businessModel.community.object.Community;
import cn.britenor.android.jyq.businessModel.market.object.BaseCollectionObject;
import cn.britenor.android.jyq.businessModel.market.object.CommodityListItem;
import cn.britenor.android.jyq.businessModel.market.object.UserInfoSimple;
import cn.britenor.android.jyq.businessModel.modelShop.object.ModelShop;
import cn.britenor.android.jyq.businessModel.moment.object.Dynamicdetails;
import cn.britenor.android.jyq.businessModel.publishCenter.object.BrandDetail;
import cn.britenor.android.jyq.businessModel.wishlist.object.Wish;
import cn.britenor.android.jyq.entity.Dynamic;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.im.object.ShareIMDataObject;
import cn.britenor.android.jyq.widget.share.ShareDialog;

import com.apkfuns.logutils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享工具类
 *
 */
public class ShareUtils {

    /**
     * Fills only the ShareData and never calls setShareIMData, so any IM data the dialog already
     * holds is left as it was.
     */
    public static void shareBrand(final ShareDialog shareDialog, BrandDetail detail, Bitmap shareBitmap) {
        // A null dialog is logged and the call does nothing, so the caller must build the dialog
        // before calling.
        if (shareDialog == null) {
            LogUtils.e("share dialog is null! you need to initialize a ShareDialog first.");
            return;
        }

        // The anonymous listener captures this same dialog, so pressing cancel closes exactly the
        // dialog being filled.
        shareDialog.setOnCancelClickListener(new ShareDialog.OnCancelClickListener() {
            @Override
            public void onClick() {
                shareDialog.dismiss();
            }
        });

        ShareData shareData = new ShareData();
        shareData.setBitmap(shareBitmap);
        // Starts with the brand default text from resources and keeps it unless the brand's remark
        // wins below.
        String defaultContent = MyApplication.getContext().getString(R.string.share_default_content_brand);
        String shareUrl = "http://www.share.example";

        if (detail != null && detail.getDetail() != null) {
            // The remark replaces the default only when both title and remark are non-empty. A
            // brand with a remark but an empty title still shares the default text.
            if (!TextUtils.isEmpty(detail.getDetail().getTitle()) && !TextUtils.isEmpty(detail.getDetail().getRemark())) {
                defaultContent = detail.getDetail().getRemark();
            }
            // An empty or null share URL keeps the fixed fallback URL set above.
            if (!TextUtils.isEmpty(detail.getDetail().getShareUrl())) {
                shareUrl = detail.getDetail().getShareUrl();
            }
        }

        shareData.setUrl(shareUrl);
        shareData.setContent(defaultContent);
        // The title is a fixed label, not the brand's own title, which only gates the remark check
        // above.
        shareData.setTitle("分享新品");

        if (detail != null && detail.getDetail() != null) {
            // A null or empty logo becomes an empty string. When there is no detail, no picture
            // URL is set at all.
            shareData.setSharePicUrl((detail.getDetail().getLogo() != null && !detail.getDetail().getLogo().isEmpty()) ? detail.getDetail().getLogo() : "");
        }

        shareDialog.setShareData(shareData);
    }

    /**
     * Fills both payloads for a model shop. The shop name becomes the text, or an empty string
     * when the shop is null or its name is empty.
     */
    public static void shareModelShop(final ShareDialog shareDialog, ModelShop detail, Bitmap shareBitmap) {
        shareDialog.setOnCancelClickListener(new ShareDialog.OnCancelClickListener() {
            @Override
            public void onClick() {
                shareDialog.dismiss();
            }
        });

        ShareData shareData = new ShareData();
        shareData.setBitmap(shareBitmap);
        Photo photo;
        String content = "";
        String shareUrl = "http://www.share.example";
        if (detail != null) {
            if (!TextUtils.isEmpty(detail.getName())) {
                content = detail.getName();
            }
            if (!TextUtils.isEmpty(detail.getShareUrl())) {
                shareUrl = detail.getShareUrl();
            }
            // The main picture feeds the external preview only when its URL is non-empty. The IM
            // path below copies the URL whenever the picture object exists.
            photo = detail.getMainPic();
            if (photo != null && !TextUtils.isEmpty(photo.getUrl())) {
                shareData.setSharePicUrl(photo.getUrl());
            }
        }

        shareData.setUrl(shareUrl);
        shareData.setContent(content);
        shareData.setTitle("分享模型店");
        shareDialog.setShareData(shareData);

        ShareIMDataObject shareIMData = new ShareIMDataObject();
        if (detail != null && detail.getMainPic() != null) {
            shareIMData.setSharePicPath(detail.getMainPic().getUrl());
        }
        shareIMData.setShareTitle("分享模型店");
        shareIMData.setContent(content);
        if (detail != null) {
            // A non-null shop must carry user info here, because it is dereferenced without a
            // check.
            shareIMData.setShareOwner(detail.getUserInfo().getNickname());
        }
        shareIMData.setType(ShareIMDataObject.MSG_TYPE_MODEL_SHOP);
        if (detail != null) {
            // The shop id lets the IM message refer back to this shop.
            shareIMData.setId(detail.getId());
        }
        shareDialog.setShareIMData(shareIMData);
    }

    /**
     * Fills both payloads for a commodity. The IM payload is handed to the dialog even when the
     * item is null, and then it carries none of the item fields.
     */
    public static void shareCommodity(final ShareDialog shareDialog, final CommodityListItem commodityListItem, Bitmap shareBitmap) {
        if (shareDialog == null) {
            LogUtils.e("share dialog is null! you need to initialize a ShareDialog first.");
            return;
        }
        shareDialog.setOnCancelClickListener(new ShareDialog.OnCancelClickListener() {
            @Override
            public void onClick() {
                shareDialog.dismiss();
            }
        });

        ShareData shareData = new ShareData();
        shareData.setBitmap(shareBitmap);
        // A null item or an empty share URL both take the fallback URL. For example, an item whose
        // getShareUrl() returns "" still shares the fixed URL.
        if (commodityListItem == null || TextUtils.isEmpty(commodityListItem.getShareUrl())) {
            shareData.setUrl("http://www.share.example");
        } else {
            shareData.setUrl(commodityListItem.getShareUrl());
        }
        if (commodityListItem != null) {
            shareData.setContent(commodityListItem.getModelName());
        }
        shareData.setTitle("分享商品");
        ShareIMDataObject shareIMData = new ShareIMDataObject();
        if (commodityListItem != null) {
            // getUrl() is called on the main picture without a null check, so a present main
            // picture must have a non-null URL. Its single URL serves as preview, as a one-element
            // picture list and as the IM picture path.
            if (commodityListItem.getMainPic() != null && !commodityListItem.getMainPic().getUrl().isEmpty()) {
                String picUrl = commodityListItem.getMainPic().getUrl();
                shareData.setSharePicUrl(picUrl);
                ArrayList<String> sharePicUrls = new ArrayList<>();
                sharePicUrls.add(picUrl);
                shareData.setSharePicUrls(sharePicUrls);
                shareIMData.setSharePicPath(picUrl);
            }

            shareIMData.setShareTitle("分享商品");
            shareIMData.setContent(commodityListItem.getModelName());
            shareIMData.setSharePrice(commodityListItem.getPrice());
            // The owner nickname is read from getUserInfoSimple() directly, so a non-null item
            // must carry that object.
            shareIMData.setShareOwner(commodityListItem.getUserInfoSimple().getNickname());
            shareIMData.setType(ShareIMDataObject.MSG_TYPE_COMMODITY);
            shareIMData.setId(commodityListItem.getpId());
        }
        shareDialog.setShareData(shareData);
        shareDialog.setShareIMData(shareIMData);
    }

    /**
     * Fills both payloads for a wish, using a text line built from the wish's attributes.
     */
    public static void shareWish(final ShareDialog shareDialog, final Wish wish, Bitmap shareBitmap) {
        shareDialog.setOnCancelClickListener(new ShareDialog.OnCancelClickListener() {
            @Override
            public void onClick() {
                shareDialog.dismiss();
            }
        });
        ShareData shareData = new ShareData();
        ShareIMDataObject shareIMData = new ShareIMDataObject();
        shareData.setBitmap(shareBitmap);
        // Collects up to four attributes, each followed by a space, so the text keeps a trailing
        // space. For example, company "A" and scale "1/6" with the other two empty give "A 1/6 ".
        StringBuilder subTitle = new StringBuilder();
        String shareUrl;
        if (wish != null) {
            if (!TextUtils.isEmpty(wish.getCompanyName()))
                subTitle.append(wish.getCompanyName() + " ");
            if (!TextUtils.isEmpty(wish.getScaleName()))
                subTitle.append(wish.getScaleName() + " ");
            if (!TextUtils.isEmpty(wish.getPatternDesc()))
                subTitle.append(wish.getPatternDesc() + " ");
            if (!TextUtils.isEmpty(wish.getPatternDisplay()))
                subTitle.append(wish.getPatternDisplay() + " ");
            // An empty wish share URL falls back to the fixed URL. A null wish takes the same URL
            // in the else branch below.
            if (!TextUtils.isEmpty(wish.getShareUrl()))
                shareUrl = wish.getShareUrl();
            else shareUrl = "http://www.share.example";

            // A missing cover becomes "", and then no picture URL is set on either payload.
            String cover = wish.getCover() == null ? "" : wish.getCover().getUrl();
            if (!TextUtils.isEmpty(cover)) {
                shareData.setSharePicUrl(cover);
                shareIMData.setSharePicUrl(cover);
            }

            // Each picture URL is copied in list order. The picture list is set only when the wish
            // has at least one picture.
            List<Photo> pics = wish.getPicList();
            if (pics != null && pics.size() > 0) {
                ArrayList<String> pictures = new ArrayList<>();
                for (int i = 0; i < pics.size(); i++) {
                    String target = pics.get(i).getUrl();
                    pictures.add(target);
                }
                shareData.setSharePicUrls(pictures);
            }
        } else {
            shareUrl = "http://www.share.example";
        }
        shareData.setTitle("分享心愿");
        // The same text goes to both payloads. For a null wish this is the empty string, because
        // nothing was appended.
        shareData.setContent(subTitle.toString());
        shareData.setUrl(shareUrl);
        shareDialog.setShareData(shareData);

        shareIMData.setShareTitle("分享心愿");
        shareIMData.setContent(subTitle.toString());
        // Unlike the preview URL above, the IM picture path is set whenever a cover object exists,
        // even if its URL is empty.
        if (wish != null && wish.getCover() != null) {
            shareIMData.setSharePicPath(wish.getCover().getUrl());
        }
        shareIMData.setType(ShareIMDataObject.MSG_TYPE_WILLING);
        if (wish != null) {
            shareIMData.setId(wish.getId());
        }
        shareDialog.setShareIMData(shareIMData);
    }

    /**
     * Shares a detailed dynamic. The title and text depend on its dType, and the type is recorded
     * on ShareData.
     */
    public static void shareDynamic(final ShareDialog shareDialog, Dynamicdetails dynamicDetails, Bitmap shareBitmap) {
        if (shareDialog == null) {
            LogUtils.e("share dialog is null! you need to initialize a ShareDialog first.");
            return;
        }

        shareDialog.setOnCancelClickListener(new ShareDialog.OnCancelClickListener() {
            @Override
            public void onClick() {
                shareDialog.dismiss();
            }
        });

        ShareData shareData = new ShareData();
        ShareIMDataObject shareIMData = new ShareIMDataObject();
        shareData.setBitmap(shareBitmap);
        // A null details object gives type 0, which matches no case below, so it takes the default
        // branch.
        int shareType = dynamicDetails == null ? 0 : dynamicDetails.getdType();
        String mTitle = "";
        String mContent = "";
        String shareUrl = "http://www.share.example";

        // Null or empty title and text are normalised to "", so the concatenations below never see
        // null.
        if (dynamicDetails != null) {
            //topic title
            mTitle = dynamicDetails.getTitle();
            if (TextUtils.isEmpty(mTitle)) {
                mTitle = "";
            }

            mContent = dynamicDetails.getContent();
            if (TextUtils.isEmpty(mContent)) {
                mContent = "";
            }

            if (!TextUtils.isEmpty(dynamicDetails.getShareUrl())) {
                shareUrl = dynamicDetails.getShareUrl();
            }

            // The first picture serves as the preview for both payloads.
            if (dynamicDetails.getPicList() != null && !dynamicDetails.getPicList().isEmpty()) {
                String sharePicPath = dynamicDetails.getPicList().get(0).getUrl();
                shareData.setSharePicUrl(sharePicPath);
                shareIMData.setSharePicPath(sharePicPath);
            }
            // Maps every picture to its URL. A non-null empty list still sets an empty picture
            // list.
            List<Photo> picList = dynamicDetails.getPicList();
            if (picList != null) {
                ArrayList<String> pictures = new ArrayList<>();
                for (Photo photo : picList) {
                    pictures.add(photo.getUrl());
                }
                shareData.setSharePicUrls(pictures);
            }
        }

        // Each listed case sets the titles and IM type, then prefixes the title and a space to the
        // text. For example, title "T" and text "c" give "T c". Title "T" with empty text gives "T
        // ".
        switch (shareType) {
            case 1://贴子
                shareData.setTitle("分享贴子");
                shareIMData.setShareTitle("分享贴子");
                shareIMData.setType(ShareIMDataObject.MSG_TYPE_DYNAMIC);
                if (!TextUtils.isEmpty(mTitle)) {
                    mContent = mTitle + " " + mContent;
                }
                if (TextUtils.isEmpty(mContent)) {
                }
                break;
            case 10:
                shareData.setTitle("分享贴子");
                shareIMData.setShareTitle("分享贴子");
                shareIMData.setType(ShareIMDataObject.MSG_TYPE_DYNAMIC);
                if (!TextUtils.isEmpty(mTitle)) {
                    mContent = mTitle + " " + mContent;
                }
                break;
            case 13:
                shareData.setTitle("分享贴子");
                shareIMData.setShareTitle("分享贴子");
                shareIMData.setType(ShareIMDataObject.MSG_TYPE_DYNAMIC);
                if (!TextUtils.isEmpty(mTitle)) {
                    mContent = mTitle + " " + mContent;
                }
                break;
            // Type 24 is the only case that uses the SHOW label and the baby-show IM message type.
            case 24:
                shareData.setTitle("分享SHOW");
                shareIMData.setShareTitle("分享SHOW");
                shareIMData.setType(ShareIMDataObject.MSG_TYPE_BABY_SHOW);
                if (!TextUtils.isEmpty(mTitle)) {
                    mContent = mTitle + " " + mContent;
                }
                break;
            case 30:
                shareData.setTitle("分享贴子");
                shareIMData.setShareTitle("分享贴子");
                shareIMData.setType(ShareIMDataObject.MSG_TYPE_DYNAMIC);
                if (!TextUtils.isEmpty(mTitle)) {
                    mContent = mTitle + " " + mContent;
                }
                break;
            case 34:
                shareData.setTitle("分享贴子");
                shareIMData.setShareTitle("分享贴子");
                shareIMData.setType(ShareIMDataObject.MSG_TYPE_DYNAMIC);
                if (!TextUtils.isEmpty(mTitle)) {
                    mContent = mTitle + " " + mContent;
                }
                break;
            // Type 33 keeps the dynamic IM type but uses the topic label instead of the post
            // label.
            case 33:
                shareData.setTitle("分享话题");
                shareIMData.setShareTitle("分享话题");
                shareIMData.setType(ShareIMDataObject.MSG_TYPE_DYNAMIC);
                if (!TextUtils.isEmpty(mTitle)) {
                    mContent = mTitle + " " + mContent;
                }
                break;
            // Types 40, 41 and 35 share one branch with the same post handling as cases 1, 10, 13,
            // 30 and 34.
            case 40:
            case 41:
            case 35:
                shareData.setTitle("分享贴子");
                shareIMData.setShareTitle("分享贴子");
                shareIMData.setType(ShareIMDataObject.MSG_TYPE_DYNAMIC);
                if (!TextUtils.isEmpty(mTitle)) {
                    mContent = mTitle + " " + mContent;
                }
                break;
            // Any unlisted type, including 0, replaces the text with the resource default. It sets
            // neither title nor IM type, so both stay at whatever the new objects hold by default.
            default:
                mContent = MyApplication.getContext().getString(R.string.share_default_content_dynamic);
                break;
        }
        // Catches listed types whose title and text were both empty. For example, type 1 with no
        // title and no text ends with the resource default rather than "".
        if (TextUtils.isEmpty(mContent)) {
            mContent = MyApplication.getContext().getString(R.string.share_default_content_dynamic);
        }

        shareData.setContent(mContent);

        shareIMData.setContent(mContent);

        shareData.setUrl(shareUrl);
        shareData.setdType(shareType);  // 记录下帖子类型
        // Owner and id come only from a non-null details object. Otherwise the IM payload has no
        // owner or id set.
        if (dynamicDetails != null) {
            shareIMData.setShareOwner(dynamicDetails.getUserName());
            shareIMData.setId(dynamicDetails.getId());
        }
        shareDialog.setShareData(shareData);
        shareDialog.setShareIMData(shareIMData);
    }

    /**
     * Shares an article-like dynamic. The IM message type is always the article type, whatever the
     * dType.
     */
    public static void shareArticle(final ShareDialog shareDialog,
                                    Dynamicdetails dynamicDetails, Bitmap shareBitmap) {
        List<Photo> pictures = new ArrayList<>();
        if (shareDialog == null) {
            LogUtils.e("share dialog is null! you need to initialize a ShareDialog first.");
            return;
        }

        shareDialog.setOnCancelClickListener(new ShareDialog.OnCancelClickListener() {
            @Override
            public void onClick() {
                shareDialog.dismiss();
            }
        });
        ShareData shareData = new ShareData();
        ShareIMDataObject shareIMData = new ShareIMDataObject();
        shareData.setBitmap(shareBitmap);
        // A null details object gives type 0, which matches no case, so title and text stay unset
        // on both payloads.
        int shareType = dynamicDetails == null ? 0 : dynamicDetails.getdType();
        String mTitle = "";
        String mContent = "";
        String sharePicPath;
        String shareUrl = "http://www.share.example";

        if (dynamicDetails != null) {
            mTitle = TextUtils.isEmpty(dynamicDetails.getTitle()) ? "" : dynamicDetails.getTitle();
            mContent = TextUtils.isEmpty(dynamicDetails.getContent()) ? "" : dynamicDetails.getContent();

            if (!TextUtils.isEmpty(dynamicDetails.getShareUrl())) {
                shareUrl = dynamicDetails.getShareUrl();
            }

            // With no pictures the preview URL is set to "" rather than left unset. The IM picture
            // path is set only when a first picture exists.
            if (dynamicDetails.getPicList() != null && !dynamicDetails.getPicList().isEmpty()) {
                sharePicPath = dynamicDetails.getPicList().get(0).getUrl();
                shareIMData.setSharePicPath(sharePicPath);
            } else {
                sharePicPath = "";
            }
            shareData.setSharePicUrl(sharePicPath);
            // The pictures are copied into a local list first, then mapped to URLs. A null picture
            // list yields an empty URL list rather than none.
            if (dynamicDetails.getPicList() != null) {
                pictures.addAll(dynamicDetails.getPicList());
            }
            ArrayList<String> pictures_str = new ArrayList<>();
            for (Photo photo : pictures) {
                pictures_str.add(photo.getUrl());
            }
            shareData.setSharePicUrls(pictures_str);

        }

        // Type 5 shares the text alone, while types 25 and 26 prefix the title and a space. For
        // example, type 25 with title "T" and text "c" gives "T c".
        switch (shareType) {
            case 5://文章
                shareData.setTitle("分享文章");
                shareIMData.setShareTitle("分享文章");
                shareData.setContent(mContent);
                shareIMData.setContent(mContent);
                break;
            case 25://评测
                shareData.setTitle("分享评测");
                shareIMData.setShareTitle("分享评测");
                if (!TextUtils.isEmpty(mTitle)) {
                    mContent = mTitle + " " + mContent;
                }
                shareData.setContent(mContent);
                shareIMData.setContent(mContent);
                break;
            case 26://教程
                shareData.setTitle("分享教程");
                shareIMData.setShareTitle("分享教程");
                if (!TextUtils.isEmpty(mTitle)) {
                    mContent = mTitle + " " + mContent;
                }
                shareData.setContent(mContent);
                shareIMData.setContent(mContent);
                break;
        }
        shareData.setUrl(shareUrl);
        // The share URL is also set on the IM payload, which shareDynamic does not do.
        shareIMData.setUrl(shareUrl);
        if (dynamicDetails != null) {
            shareIMData.setShareOwner(dynamicDetails.getUserName());
        }
        shareIMData.setType(ShareIMDataObject.MSG_TYPE_ARTICLE);
        if (dynamicDetails != null) {
            shareIMData.setId(dynamicDetails.getId());
        }
        shareDialog.setShareData(shareData);
        shareDialog.setShareIMData(shareIMData);
    }

    /**
     * Shares either a baby or a collection object, and a non-null baby takes precedence. When both
     * are null, only the bitmap and the fallback URL are set, and no IM payload is given to the
     * dialog.
     */
    public static void shareBaby(final ShareDialog shareDialog, BabyDetailNew baby, BaseCollectionObject object, Bitmap shareBitmap) {
        if (shareDialog == null) {
            LogUtils.e("share dialog is null! you need to initialize a ShareDialog first.");
            return;
        }
        shareDialog.setOnCancelClickListener(new ShareDialog.OnCancelClickListener() {
            @Override
            public void onClick() {
                shareDialog.dismiss();
            }
        });
        ShareData shareData = new ShareData();
        ShareIMDataObject shareIMData = new ShareIMDataObject();
        shareData.setBitmap(shareBitmap);

        String shareUrl = "";
        // The baby branch sets the external title, the IM title with its prefixed label, the name
        // as text, and the cover when its URL is non-empty.
        if (baby != null) {
            shareUrl = baby.getShareUrl();
            shareData.setTitle("分享宝贝");
            shareData.setContent(baby.getName());
            shareIMData.setShareTitle("[链接] 分享宝贝");
            shareIMData.setContent(baby.getName());
            Photo shareUrlCover = baby.getCover();
            if (shareUrlCover != null && !TextUtils.isEmpty(shareUrlCover.getUrl())) {
                shareData.setSharePicUrl(shareUrlCover.getUrl());
                shareIMData.setSharePicUrl(shareUrlCover.getUrl());

                ArrayList<String> pictures = new ArrayList<>();
                pictures.add(shareUrlCover.getUrl());
                shareData.setSharePicUrls(pictures);
            }
        } else if (object != null) {
            shareUrl = object.getShareUrl();
            shareData.setTitle("分享产品");
            shareIMData.setShareTitle("[链接] 分享产品");
            shareData.setContent(object.getDisplayName());
            shareIMData.setContent(object.getDisplayName());
            Photo shareUrlCover = object.getCover();
            if (shareUrlCover != null && !TextUtils.isEmpty(shareUrlCover.getUrl())) {
                shareData.setSharePicUrl(shareUrlCover.getUrl());
                shareIMData.setSharePicUrl(shareUrlCover.getUrl());

                ArrayList<String> pictures = new ArrayList<>();
                pictures.add(shareUrlCover.getUrl());
                shareData.setSharePicUrls(pictures);
            }
        }
        // Covers a null or empty share URL from either source, and also the case where both inputs
        // are null and shareUrl stays "".
        shareData.setUrl(TextUtils.isEmpty(shareUrl) ? "http://www.share.example" : shareUrl);

        shareDialog.setShareData(shareData);
        // The IM payload is filled and attached only in these two branches. A missing cover gives
        // an empty IM picture path, and missing user info gives an empty owner.
        if (baby != null) {
            shareIMData.setSharePicPath(baby.getCover() != null ? baby.getCover().getUrl() : "");
            // Both branches set the price to -1, unlike shareCommodity, which copies a real price.
            shareIMData.setSharePrice(-1);
            shareIMData.setShareOwner(baby.getUserInfo() == null ? "" : baby.getUserInfo().getNickname());
            shareIMData.setType(ShareIMDataObject.MSG_TYPE_BABY);
            // A baby is identified by getCommId(), not by a plain id.
            shareIMData.setId(baby.getCommId());
            shareDialog.setShareIMData(shareIMData);
        } else if (object != null) {
            shareIMData.setSharePicPath(object.getCover() != null ? object.getCover().getUrl() : "");
            shareIMData.setSharePrice(-1);
            shareIMData.setShareOwner(object.getUserInfo() == null ? "" : object.getUserInfo().getNickname());
            shareIMData.setType(ShareIMDataObject.MSG_TYPE_COLLECTION);
            shareIMData.setId(object.getId());
            // A collection carries a second id, its category, alongside its own id.
            shareIMData.setId2(object.getCategoryId());
            shareDialog.setShareIMData(shareIMData);
        }
    }

    /**
     * Unlike most methods here, builds its own dialog from the context and shows it. The community
     * must be non-null and have a logo, because both are dereferenced without checks.
     */
    public static void shareCommunity(final Context context,
                                      Community community,
                                      Bitmap shareBitmap) {
        // Each call creates a fresh dialog. It is local, so this listener's dismiss is the only
        // hook this code keeps on it.
        ShareDialog shareDialog = new ShareDialog(context);
        shareDialog.setOnCancelClickListener(new ShareDialog.OnCancelClickListener() {
            @Override
            public void onClick() {
                shareDialog.dismiss();
            }
        });
        ShareData shareData = new ShareData();
        ShareIMDataObject shareIMData = new ShareIMDataObject();
        String shareUrl = "http://www.share.example";
        if (!TextUtils.isEmpty(community.getShareUrl())) {
            shareUrl = community.getShareUrl();
        }
        // Uses the fixed dType 1000 rather than copying an item's type as the dynamic methods do.
        shareData.setdType(1000);
        shareData.setUrl(shareUrl);
        shareData.setBitmap(shareBitmap);
        shareData.setSharePicUrl(community.getLogo().getUrl());
        shareData.setTitle("分享社区");
        // The text is the title, a line break, then the number label and the community number. For
        // example, number 12 makes the second line end in "12". The IM payload gets the identical
        // string.
        shareData.setContent(community.getTitle() + "\n门牌号:" + community.getNum());
        shareIMData.setShareTitle("分享社区");
        shareIMData.setContent(community.getTitle() + "\n门牌号:" + community.getNum());
        shareIMData.setUrl(shareUrl);
        shareIMData.setType(ShareIMDataObject.MSG_TYPE_COMMUNITY);
        shareIMData.setSharePicUrl(community.getLogo().getUrl());
        shareDialog.setShareData(shareData);
        shareDialog.setShareIMData(shareIMData);
        // The dialog is shown only after both payloads are attached, so it opens with complete
        // data.
        shareDialog.show();
    }

    /**
     * Shares a person card. The URL comes from the caller, with no fallback, and the dialog is
     * created and shown here.
     */
    public static void shareCharacter(
            final Context context,
            UserInfoSimple userInfoSimple,
            cn.britenor.android.jyq.businessModel.character.object.Character character,
            String url,
            Bitmap shareBitmap) {
        ShareDialog shareDialog = new ShareDialog(context);
        shareDialog.setOnCancelClickListener(new ShareDialog.OnCancelClickListener() {
            @Override
            public void onClick() {
                shareDialog.dismiss();
            }
        });
        ShareData shareData = new ShareData();
        ShareIMDataObject shareIMData = new ShareIMDataObject();
        shareData.setUrl(url);
        shareData.setBitmap(shareBitmap);
        // A null user gives an empty picture URL. The same value is used as the IM picture path
        // below.
        String sharePicUrl = userInfoSimple == null ? "" : userInfoSimple.getHead();
        shareData.setSharePicUrl(sharePicUrl);
        // With a user present, the title is the nickname plus a card suffix. For example, nickname
        // "A" gives "A的名片". Without a user, the fixed card title is used.
        String shareTitle = userInfoSimple == null ? "人物名片" : userInfoSimple.getNickname() + "的名片";
        String shareContent = "";
        StringBuilder builder = new StringBuilder();
        // The text is the org title, a line break and the remark. It is an empty string when
        // character is null.
        if (character != null) {
            builder.append(character.getOrgTitle());
            builder.append("\n");
            builder.append(character.getRemark());
        }
        shareContent = builder.toString();

        shareData.setTitle(shareTitle);
        shareData.setContent(shareContent);
        shareIMData.setSharePicPath(sharePicUrl);
        // A null user gives IM id 0.
        shareIMData.setId(userInfoSimple == null ? 0 : userInfoSimple.getId());
        shareIMData.setShareTitle(shareTitle);
        shareIMData.setContent(shareContent);
        shareIMData.setUrl(url);
        shareIMData.setType(ShareIMDataObject.MSG_TYPE_CHARACTER_USER);
        shareDialog.setShareData(shareData);
        shareDialog.setShareIMData(shareIMData);

        shareDialog.show();
    }

    /**
     * Overload for the Dynamic entity. Unlike the Dynamicdetails version, only type 33 sets a
     * title and text.
     */
    public static void shareDynamic(final ShareDialog shareDialog, Dynamic dynamic, Bitmap shareBitmap) {
        if (shareDialog == null) {
            LogUtils.e("share dialog is null! you need to initialize a ShareDialog first.");
            return;
        }

        shareDialog.setOnCancelClickListener(new ShareDialog.OnCancelClickListener() {
            @Override
            public void onClick() {
                shareDialog.dismiss();
            }
        });

        ShareData shareData = new ShareData();
        ShareIMDataObject shareIMData = new ShareIMDataObject();
        shareData.setBitmap(shareBitmap);
        String mTitle = "";
        String mContent = "";
        String shareUrl = "http://www.share.example";
        // A null dynamic gives type 0, which leaves title and text unset and selects the dynamic
        // IM type below.
        int shareType = dynamic == null ? 0 : dynamic.getdType();

        if (dynamic != null) {
            String title = dynamic.getTitle();
            if (!TextUtils.isEmpty(title)) {
                mTitle = title;
            }

            String content = dynamic.getContent();
            if (!TextUtils.isEmpty(content)) {
                mContent = content;
            }

            if (!TextUtils.isEmpty(dynamic.getShareUrl())) {
                shareUrl = dynamic.getShareUrl();
            }

            // The first picture becomes the preview for both payloads. The cast reads it as a
            // Photo.
            if (dynamic.getPicList() != null && !dynamic.getPicList().isEmpty()) {
                String sharePicPath = ((Photo) dynamic.getPicList().get(0)).getUrl();
                shareData.setSharePicUrl(sharePicPath);
                shareIMData.setSharePicPath(sharePicPath);
            }
            // Maps every picture to its URL. A non-null empty list sets an empty picture list.
            List<Photo> picList = dynamic.getPicList();
            if (picList != null) {
                ArrayList<String> pictures = new ArrayList<>();
                for (Photo photo : picList) {
                    pictures.add(photo.getUrl());
                }
                shareData.setSharePicUrls(pictures);
            }
        }

        switch (shareType) {
            // The topic case prefixes the title and a space, then falls back to the resource
            // default when the result is empty. For example, title "T" with empty text gives "T ".
            case 33:
                shareData.setTitle("分享话题");
                shareIMData.setShareTitle("分享话题");
                if (!TextUtils.isEmpty(mTitle)) {
                    mContent = mTitle + " " + mContent;
                }
                if (TextUtils.isEmpty(mContent)) {
                    mContent = MyApplication.getContext().getString(R.string.share_default_content_dynamic);
                }
                shareData.setContent(mContent);
                shareIMData.setContent(mContent);
                break;
            // For every other type, neither payload gets a title or text from this method.
            default:
                MyApplication.getContext().getString(R.string.share_default_content_dynamic);
                break;
        }

        shareData.setUrl(shareUrl);
        shareData.setUrl(shareUrl);
        // Records the dynamic's type on ShareData, as the Dynamicdetails version does.
        shareData.setdType(shareType);
        if (dynamic != null) {
            shareIMData.setShareOwner(dynamic.getUserName());
        }
        // type 24 is shared as a SHOW, every other type as a post
        if (shareType == 24) {
            // The IM type is chosen after the switch, so type 24 gets the baby-show type even
            // though the switch gave it no title or text.
            shareIMData.setType(ShareIMDataObject.MSG_TYPE_BABY_SHOW);
        } else {
            shareIMData.setType(ShareIMDataObject.MSG_TYPE_DYNAMIC);
        }
        if (dynamic != null) {
            // The id is set only for a non-null dynamic. Otherwise the IM payload carries no id.
            shareIMData.setId(dynamic.getId());
        }
        shareDialog.setShareData(shareData);
        shareDialog.setShareIMData(shareIMData);
    }
}
