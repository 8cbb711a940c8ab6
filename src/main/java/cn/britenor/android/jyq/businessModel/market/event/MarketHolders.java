/*
 * Collects small nested static classes that carry values between parts of the market module,
 * followed by a long run of empty classes that carry nothing. Some value classes fix their fields
 * in the constructor and expose only getters. Others start with default values and are filled in
 * through setters. The empty classes have no fields or methods, so code that receives one can only
 * tell which type it got.
 */
package cn.britenor.android.jyq.businessModel.market.event;

import android.content.Intent;

import cn.britenor.android.jyq.businessModel.market.object.CommTypeSubObj;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.widget.tabmenu.object.MenuObject;

import java.util.List;

public class MarketHolders {

    /**
     * A titled group of CommTypeSubObj entries together with a count; every field is set once, in
     * the constructor.
     */
    public static class StyleGroup {

        private String title;
        private int quantity;
        /**
         * The list passed to the constructor is stored and returned as the same reference, so
         * changes made by the creator or by a reader show through this holder.
         */
        private List<CommTypeSubObj> styles;

        /**
         * Nothing is checked here; quantity is stored as given and is not derived from the size of
         * styles.
         */
        public StyleGroup(String title, int quantity, List<CommTypeSubObj> styles) {
            this.title = title;
            this.quantity = quantity;
            this.styles = styles;
        }

        public String getTitle() {
            return title;
        }

        public int getQuantity() {
            return quantity;
        }

        public List<CommTypeSubObj> getStyles() {
            return styles;
        }
    }

    /**
     * A mutable slot pairing a position with a Photo and a checked flag. It has no constructor, so
     * until the setters run the index is 0, photo is null and checked is false.
     */
    public static class PhotoSlot {

        private int index;
        private Photo photo;
        private boolean checked;

        /**
         * A false result means either that the slot was never checked or that it was explicitly
         * cleared.
         */
        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public Photo getPhoto() {
            return photo;
        }

        public void setPhoto(Photo photo) {
            this.photo = photo;
        }
    }

    /**
     * Pairs a name with a count; both are fixed at construction and may be null or any int, since
     * nothing is validated.
     */
    public static class NameCount {

        private String name;
        private int count;

        public NameCount(String name, int count) {
            this.name = name;
            this.count = count;
        }

        public String getName() {
            return name;
        }

        public int getCount() {
            return count;
        }
    }

    /**
     * Has the same shape as NameCount, a string and an int fixed in the constructor, under
     * different field names.
     */
    public static class LabelAmount {

        private String label;
        private int amount;

        public LabelAmount(String label, int amount) {
            this.label = label;
            this.amount = amount;
        }

        public String getLabel() {
            return label;
        }

        public int getAmount() {
            return amount;
        }
    }

    /**
     * Ties a MenuObject to a position and an id array. Only the selected flag can change after
     * construction, and it starts as false.
     */
    public static class MenuItem2 {

        private MenuObject menuObject;
        private int position;
        /**
         * The array is stored and returned by reference, so writes to it by the creator or a
         * reader change what every holder of it sees.
         */
        private int[] ids;
        private boolean selected;

        /**
         * selected is not a constructor parameter, so every new item starts unselected until
         * setSelected is called.
         */
        public MenuItem2(MenuObject menuObject, int position, int[] ids) {
            this.menuObject = menuObject;
            this.position = position;
            this.ids = ids;
        }

        public int[] getIds() {
            return ids;
        }

        public int getPosition() {
            return position;
        }

        public MenuObject getMenuObject() {
            return menuObject;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    /**
     * 索引
     */
    public static class ItemIndex {

        /**
         * Fixed at construction; it has no setter.
         */
        private int index;

        /**
         * Any int is accepted, including negative values; callers must check the range before
         * using it as a position.
         */
        public ItemIndex(int index) {
            this.index = index;
        }

        public int getIndex() {
            return index;
        }
    }

    /**
     * 数量
     */
    public static class ItemCount {

        /**
         * Fixed at construction; no range check is made, so the value may be negative.
         */
        private int count;

        public ItemCount(int count) {
            this.count = count;
        }

        public int getCount() {
            return count;
        }
    }

    /**
     * Holds two strings that can only be read after construction; either one may be null.
     */
    public static class StringPair {

        private String first;
        private String second;

        public StringPair(String first, String second) {
            this.first = first;
            this.second = second;
        }

        public String getFirst() {
            return first;
        }

        public String getSecond() {
            return second;
        }
    }

    /**
     * Carries one Intent between callers. It is null until setIntent is called, and the stored
     * reference itself is returned.
     */
    public static class IntentHolder {

        private Intent intent;

        public Intent getIntent() {
            return intent;
        }

        public void setIntent(Intent intent) {
            this.intent = intent;
        }
    }

    /**
     * This class and the twenty-one that follow it, down to PlaceholderVictor, have no fields,
     * constructors or methods. Instances differ only by their class.
     */
    public static class PlaceholderAlpha {

    }

    public static class PlaceholderBravo {

    }

    public static class PlaceholderCharlie {

    }

    public static class PlaceholderDelta {

    }

    public static class PlaceholderEcho {

    }

    public static class PlaceholderFoxtrot {

    }

    public static class PlaceholderGolf {

    }

    public static class PlaceholderHotel {

    }

    public static class PlaceholderIndia {

    }

    public static class PlaceholderJuliet {

    }

    public static class PlaceholderKilo {

    }

    public static class PlaceholderLima {

    }

    public static class PlaceholderMike {

    }

    public static class PlaceholderNovember {

    }

    public static class PlaceholderOscar {

    }

    public static class PlaceholderPapa {

    }

    public static class PlaceholderQuebec {

    }

    public static class PlaceholderRomeo {

    }

    public static class PlaceholderSierra {

    }

    public static class PlaceholderTango {

    }

    public static class PlaceholderUniform {

    }

    public static class PlaceholderVictor {

    }

    /**
     * 进入支付页
     */
    public static class EnterPayPage {
    }

    /**
     * 支付成功，刷新订单状态
     */
    public static class RefreshOrderState {
    }

    /**
     * 关闭页面
     */
    public static class FinishEvent {
    }

    /**
     * 关闭页面
     */
    public static class CloseEvent {
    }

    /**
     * 刷新商品详情
     */
    public static class RefreshCommodityDetail {
    }

    /**
     * 刷新我的商品
     */
    public static class RefreshMyCommodity {
    }

    /**
     * 商品已被操作（上下架、删除）
     */
    public static class CommodityOperated {
    }

    /**
     * 我的商品已变更
     */
    public static class MyCommodityChanged {
    }

    /**
     * 刷新商品列表
     */
    public static class RefreshCommodityList {
    }

    /**
     * 刷新我的商品列表
     */
    public static class RefreshMyCommodityList {
    }

    /**
     * 刷新店铺商品列表
     */
    public static class RefreshShopCommodityList {
    }

    /**
     * 商品状态已变更
     */
    public static class CommodityStateChangedEvent {
    }

    /**
     * 商品已变更
     */
    public static class CommodityChangedEvent {
    }

    /**
     * 刷新商品
     */
    public static class CommodityRefreshEvent {
    }

    /**
     * 关闭商品详情
     */
    public static class CloseCommodityDetail {
    }

    /**
     * 刷新评价
     */
    public static class RefreshEvaluationEvent {
    }

    /**
     * 刷新足迹
     */
    public static class RefreshTrackEvent {
    }

    /**
     * 刷新仓库列表
     */
    public static class RefreshStoreList {
    }

    /**
     * 刷新在售列表
     */
    public static class RefreshSellingList {
    }

    /**
     * 刷新市场列表
     */
    public static class MarketListRefresh {
    }

    /**
     * 刷新已卖出列表
     */
    public static class SoldListRefresh {
    }

    /**
     * 刷新店铺
     */
    public static class ShopRefreshEvent {
    }

    /**
     * 刷新列表
     */
    public static class ListRefreshEvent {
    }

    /**
     * 刷新市场
     */
    public static class MarketRefresh {
    }

    /**
     * 市场已变更
     */
    public static class MarketChanged {
    }

    /**
     * 市场已开通
     */
    public static class MarketOpenedEvent {
    }

    /**
     * 订单已提交
     */
    public static class OrderSubmittedEvent {
    }

    /**
     * 已下单
     */
    public static class OrderPlacedEvent {
    }

    /**
     * 关闭确认订单页
     */
    public static class FinishActivityEvent {
    }

    /**
     * 打开发布商品
     */
    public static class OpenPublishGoodsEvent {
    }

    /**
     * 商品发布
     */
    public static class GoodsPublishEvent {
    }

    /**
     * 继续发布
     */
    public static class ContinuePublishEvent {
    }

    /**
     * 离开发布
     */
    public static class LeavePublishEvent {
    }

    /**
     * 属性已选择
     */
    public static class AttributesSelectedEvent {
    }

    /**
     * 属性已编辑
     */
    public static class AttributesEditedEvent {
    }

    /**
     * 关闭属性页
     */
    public static class FinishAttributesEvent {
    }

    /**
     * 加载附属分类
     */
    public static class LoadAttachmentClassifications {
    }

    /**
     * 选择分类流程结束
     */
    public static class FlowFinishedEvent {
    }

    /**
     * 关闭分类页
     */
    public static class PageFinishedEvent {
    }

    /**
     * 分类任务结束
     */
    public static class TaskFinishedEvent {
    }

    /**
     * 关闭出售方式页
     */
    public static class CloseSellTypeEvent {
    }

    /**
     * 关闭出售社区页
     */
    public static class CloseSaleCommunityEvent {
    }

    /**
     * 关闭筛选页
     */
    public static class ClosePage {
    }

    /**
     * 关闭筛选
     */
    public static class CloseFilter {
    }

    /**
     * 已选分类
     */
    public static class CategoryPicked {
    }

    /**
     * 已选藏品
     */
    public static class CollectionPicked {
    }

    /**
     * 搜索属性页已选属性
     */
    public static class AttributeSelectedEvent {
    }

    /**
     * 关闭我的宝贝（洲）页
     */
    public static class ClosePageEvent {
    }

    /**
     * 我的宝贝里选中分类（宝贝格子）
     */
    public static class CategoryEvent {
    }

    /**
     * 我的宝贝里选中宝贝去发布
     */
    public static class PublishEvent {
    }

    /**
     * 我的宝贝列表里选中分类
     */
    public static class CategoryPickedEvent {
    }

    /**
     * 我的宝贝列表里分类已确定
     */
    public static class CategoryConfirmedEvent {
    }

    /**
     * 我的宝贝列表里选中宝贝（市场流程）
     */
    public static class MarketItemPickedEvent {
    }

    /**
     * 我的宝贝列表里选中宝贝重新发布
     */
    public static class RepublishSelectedEvent {
    }
}
