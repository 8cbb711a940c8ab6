/*
 * Carries one page of shop comment items plus its paging counters, and lets Android move it
 * between components through a Parcel. The Parcel constructor must read the fields in exactly the
 * order writeToParcel writes them: current page, page size, start number, total number, total
 * page, then the item list.
 */
package cn.britenor.android.jyq.businessModel.modelShop.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.businessModel.moment.object.DynamicdetailsCommentsItem;
import cn.britenor.android.jyq.response.base.BasePageListModel;

import java.util.ArrayList;

public class ShopLv2CommentPage extends BasePageListModel<ModelShopCommentsItem> implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.currentPage);
        dest.writeInt(this.pageSize);
        dest.writeInt(this.startNum);
        dest.writeInt(this.totalNum);
        dest.writeInt(this.totalPage);
        dest.writeList(this.data);
    }

    public ShopLv2CommentPage() {
    }

    protected ShopLv2CommentPage(Parcel in) {
        this.currentPage = in.readInt();
        this.pageSize = in.readInt();
        this.startNum = in.readInt();
        this.totalNum = in.readInt();
        this.totalPage = in.readInt();
        // A fresh list is created first because Parcel.readList adds the items it reads into an
        // existing list rather than returning a new one.
        this.data = new ArrayList<ModelShopCommentsItem>();
        in.readList(this.data, DynamicdetailsCommentsItem.class.getClassLoader());
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances, and uses newArray
     * when it rebuilds typed arrays of them.
     */
    public static final Creator<ShopLv2CommentPage> CREATOR = new Creator<ShopLv2CommentPage>() {
        public ShopLv2CommentPage createFromParcel(Parcel source) {
            return new ShopLv2CommentPage(source);
        }

        public ShopLv2CommentPage[] newArray(int size) {
            return new ShopLv2CommentPage[size];
        }
    };
}
