/*
 * Defines a set of small static nested classes under Event that act as typed signal objects: a
 * receiver tells which signal it got by the class alone, and any fields carry its payload. Most
 * classes are empty markers whose type is the whole message. Classes that set fields only in a
 * constructor and expose only getters carry fixed values once built. Classes with setters, or with
 * no constructor, can be filled or changed after creation, and their int fields stay 0 until set.
 * The only shared state is what a sender places in an instance before passing it on.
 */
package cn.britenor.android.jyq.entity;

import cn.britenor.android.jyq.businessModel.common.object.Comment;
import cn.britenor.android.jyq.businessModel.welcome.object.PublicInfo;

import java.util.ArrayList;

/**
 * Event declares no fields or methods of its own; it only scopes the nested classes, so each is
 * referred to as Event.X.
 */
public class Event {

    /**
     * Carries one PublicInfo fixed at construction with no setter, so a receiver gets exactly the
     * reference the sender passed, null included.
     */
    public static class PublicInfoBeRefreshed {
        private PublicInfo publicInfo;

        public PublicInfoBeRefreshed(PublicInfo publicInfo) {
            this.publicInfo = publicInfo;
        }

        public PublicInfo getPublicInfo() {
            return publicInfo;
        }
    }

    /**
     * Has no explicit constructor, so count and type start at 0 and must be set through the
     * setters before the instance is used. The fields are package-private, so code in the same
     * package can read or write them directly and bypass the accessors.
     */
    public static class SelectedFavCount {
        int count;
        int type;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }

    /**
     * HiddenCheckBoxInMyFav and ShowCheckBoxInMyFav are separate empty types rather than one class
     * with a flag, so a receiver decides between them by class. Like the other empty classes here,
     * each is created with the implicit no-argument constructor.
     */
    public static class HiddenCheckBoxInMyFav {

    }

    public static class ShowCheckBoxInMyFav {

    }

    public static class ResetAddWish {

    }

    public static class RefreshWishList {

    }

    public static class CloseWishDetailsActivity {

    }

    public static class CloseWishAddActivity {

    }

    public static class RefreshCommentList {

    }

    public static class RefreshCollectedFav {

    }

    public static class RefreshCollectedDynamic {

    }

    public static class RefreshCollectedShop {

    }

    public static class RefreshCollectedCommodity {

    }

    public static class BabyShowFragmentScrollToTop {

    }

    public static class CommunityFragmentScrollToTop {

    }

    /**
     * sortType and selectType both default to 0 if their setters are not called, and neither value
     * is range-checked, so any int reaches the receiver unchanged.
     */
    public static class RefreshCommunityFragment {
        private int sortType;
        private int selectType;

        public int getSortType() {
            return sortType;
        }

        public void setSortType(int sortType) {
            this.sortType = sortType;
        }

        public int getSelectType() {
            return selectType;
        }

        public void setSelectType(int selectType) {
            this.selectType = selectType;
        }
    }

    public static class RefreshCommunityFragmentFinish {

    }

    public static class RefreshComments {

    }

    public static class RefreshShopComments {

    }

    /**
     * currentPosition is a plain int with no bounds check, so a receiver that uses it as a list
     * index must compare it with its own list size first.
     */
    public static class RefreshBabyComment {
        private int currentPosition;

        public int getCurrentPosition() {
            return currentPosition;
        }

        public void setCurrentPosition(int currentPosition) {
            this.currentPosition = currentPosition;
        }
    }
    //商城评论list排序类型
    public static class RefreshCommentBySortType{
        /**
         * sortType defaults to 0 until setSortType is called; no set of accepted values is defined
         * in this class.
         */
        private int sortType;

        public int getSortType() {
            return sortType;
        }

        public void setSortType(int sortType) {
            this.sortType = sortType;
        }
    }

    /**
     * Carries an optional Comment together with a position; both are set only through setters
     * after construction.
     */
    public static class RefreshDynamicDetail {
        /**
         * addedComment stays null until setAddedComment is called, so a receiver must handle an
         * instance that carries only a position.
         */
        private Comment addedComment;
        private int currentPosition;

        public Comment getAddedComment() {
            return addedComment;
        }

        public void setAddedComment(Comment addedComment) {
            this.addedComment = addedComment;
        }

        public int getCurrentPosition() {
            return currentPosition;
        }

        public void setCurrentPosition(int currentPosition) {
            this.currentPosition = currentPosition;
        }
    }

    /**
     * CollectedShopTabCount, CollectedCommTabCount, OffShelfTabTotalCount and SellingTabTotalCount
     * each fix their count in the constructor and offer no setter, so every new count needs a new
     * instance. No count is checked, so a negative value is passed through as is.
     */
    public static class CollectedShopTabCount {

        private int count;

        public CollectedShopTabCount(int count) {
            this.count = count;
        }

        public int getCount() {
            return count;
        }
    }

    /**
     * 更新收藏商品分隔计数
     */
    public static class CollectedCommTabCount {

        private int count;

        public CollectedCommTabCount(int count) {
            this.count = count;
        }

        public int getCount() {
            return count;
        }
    }

    /**
     * Pairs a Comment with an int position, both fixed at construction; the position is stored as
     * given and is not checked against any list.
     */
    public static class ReplyLv2Comment {

        private Comment commentsItem;
        private int position;

        public ReplyLv2Comment(Comment commentsItem, int position) {
            this.commentsItem = commentsItem;
            this.position = position;
        }

        public Comment getCommentsItem() {
            return commentsItem;
        }

        public int getPosition() {
            return position;
        }
    }

    public static class CloseContactListActivity {

    }

    public static class RefreshSignature {

    }

    public static class RefreshMarketData {

    }

    public static class CloseChooseFeedbackTypeActivity {

    }

    public static class OffShelfTabTotalCount {

        private int count;

        public OffShelfTabTotalCount(int count) {
            this.count = count;
        }

        public int getCount() {
            return count;
        }
    }

    public static class SellingTabTotalCount {

        private int count;

        public SellingTabTotalCount(int count) {
            this.count = count;
        }

        public int getCount() {
            return count;
        }
    }

    public static class CloseSubmitOrder {

    }

    public static class ClosePublishCommodityPage {

    }

    public static class CloseSearchDynamic {

    }

    public static class CloseGuidActivity {

    }

    public static class Refresh {

    }

    /**
     * Unlike most of the position-carrying classes here, ReplySuccess also lets the position be
     * changed after construction through setPosition.
     */
    public static class ReplySuccess {

        private int position;

        public ReplySuccess(int position) {
            this.position = position;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }

    /**
     * number is fixed at construction and not checked, so zero or a negative count reaches the
     * receiver unchanged.
     */
    public static class UnReadNumber {

        private int number;

        public UnReadNumber(int number) {
            this.number = number;
        }

        public int getNumber() {
            return number;
        }
    }

    public static class CheckReadNumber {

    }

    /**
     * PushMessage has no members besides the nested empty SystemMessageActivity, which must be
     * named in full as Event.PushMessage.SystemMessageActivity.
     */
    public static class PushMessage {

        public static class SystemMessageActivity {
        }
    }

    public static class UnReadSuccess {

    }

    /**
     * Pairs a count with a type held as a String, whereas every other type field in Event is an
     * int, so receivers compare this one as text. Both fields can be replaced after construction.
     */
    public static class MsgNotify {
        private int count;
        private String type;

        public MsgNotify(int count, String type) {
            this.count = count;
            this.type = type;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * The token String is stored exactly as passed, null included, and can be replaced later
     * through setToken.
     */
    public static class LoginToken {

        private String token;

        public LoginToken(String token) {
            this.token = token;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }

    public static class ActionSuccess {
        private boolean isSuccess;
        /**
         * SUCCESS_TYPE_ADD (0) and SUCCESS_TYPE_EDIT (1) are the documented values for type, but
         * the constructor stores any int without checking it, so a value such as 2 passes through
         * unchanged.
         */
        public static final int SUCCESS_TYPE_ADD = 0;
        public static final int SUCCESS_TYPE_EDIT = 1;
        private int type;

        /**
         * @param type ActionSuccess.SUCCESS_TYPE_ADD／ActionSuccess.SUCCESS_TYPE_EDIT
         */
        public ActionSuccess(boolean isSuccess, int type) {
            this.isSuccess = isSuccess;
            this.type = type;
        }

        public boolean isSuccess() {
            return isSuccess;
        }

        public void setIsSuccess(boolean isSuccess) {
            this.isSuccess = isSuccess;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * Carries a close flag together with names and ids chosen by the sender. Every field has a
     * getter and a setter, so whoever holds the instance can also change it.
     */
    public static class CloseActivity {
        private boolean close;
        private String category;
        private String creator;
        private int creatorId;
        private String child;
        private int childId;
        private int categoryId;
        private int parentCpkId;
        private int airplaneId;
        private int finalInt;

        /**
         * Takes ten positional arguments and stores each one in its own field. Six are ints and
         * three are Strings, so swapping, say, childId and categoryId still compiles and silently
         * mislabels the data. The pairs category and categoryId, creator and creatorId, and child
         * and childId are separate fields that nothing here keeps consistent.
         */
        public CloseActivity(boolean close, String category, String creator, int creatorId, String child, int childId,
                             int categoryId, int parentCpkId, int airplaneId, int finalInt) {
            this.close = close;
            this.category = category;
            this.creator = creator;
            this.creatorId = creatorId;
            this.child = child;
            this.childId = childId;
            this.categoryId = categoryId;
            this.parentCpkId = parentCpkId;
            this.airplaneId = airplaneId;
            this.finalInt = finalInt;

        }

        public int getFinalInt() {
            return finalInt;
        }

        public void setFinalInt(int finalInt) {
            this.finalInt = finalInt;
        }

        public int getCreatorId() {
            return creatorId;
        }

        public void setCreatorId(int creatorId) {
            this.creatorId = creatorId;
        }

        public int getAirplaneId() {
            return airplaneId;
        }

        public void setAirplaneId(int airplaneId) {
            this.airplaneId = airplaneId;
        }

        public int getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public int getParentCpkId() {
            return parentCpkId;
        }

        public void setParentCpkId(int parentCpkId) {
            this.parentCpkId = parentCpkId;
        }

        public int getChildId() {
            return childId;
        }

        public void setChildId(int childId) {
            this.childId = childId;
        }

        public boolean isClose() {
            return close;
        }

        public void setClose(boolean close) {
            this.close = close;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getCreator() {
            return creator;
        }

        public void setCreator(String creator) {
            this.creator = creator;
        }

        public String getChild() {
            return child;
        }

        public void setChild(String child) {
            this.child = child;
        }
    }

    public static class CommodityType {

        private String categoryId;
        private String specificationId;
        /**
         * selectedTypePosition and selectedChildPosition are positions stored as Strings, so a
         * receiver must parse them before using them as indexes and handle null or non-numeric
         * text.
         */
        private String selectedTypePosition;
        private String selectedChildPosition;
        /**
         * modelSpecifications holds the caller's list reference rather than a copy, so later
         * changes the sender makes to that list are visible through getModelSpecifications.
         */
        private ArrayList<ModelSpecification> modelSpecifications;
        private int isFlavorite;//0--无收藏；1--收藏
        private String collection; //收藏或取消收藏

        /**
         * The constructor takes specificationId before categoryId, the reverse of the field order.
         * Both are Strings, so passing them the other way round compiles and swaps the two values.
         */
        public CommodityType(String specificationId, String categoryId, String selectedTypePosition, String selectedChildPosition,
                             ArrayList<ModelSpecification> modelSpecifications, int isFlavorite,String collection) {
            this.categoryId = categoryId;
            this.specificationId = specificationId;
            this.selectedTypePosition = selectedTypePosition;
            this.selectedChildPosition = selectedChildPosition;
            this.modelSpecifications = modelSpecifications;
            this.isFlavorite = isFlavorite;
            this.collection = collection;
        }

        public String getCollection() {
            return collection;
        }

        public void setCollection(String collection) {
            this.collection = collection;
        }

        public int getIsFlavorite() {
            return isFlavorite;
        }

        public void setIsFlavorite(int isFlavorite) {
            this.isFlavorite = isFlavorite;
        }

        public ArrayList<ModelSpecification> getModelSpecifications() {
            return modelSpecifications;
        }

        public void setModelSpecifications(ArrayList<ModelSpecification> modelSpecifications) {
            this.modelSpecifications = modelSpecifications;
        }

        public String getSelectedTypePosition() {
            return selectedTypePosition;
        }

        public void setSelectedTypePosition(String selectedTypePosition) {
            this.selectedTypePosition = selectedTypePosition;
        }

        public String getSelectedChildPosition() {
            return selectedChildPosition;
        }

        public void setSelectedChildPosition(String selectedChildPosition) {
            this.selectedChildPosition = selectedChildPosition;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public String getSpecificationId() {
            return specificationId;
        }

        public void setSpecificationId(String specificationId) {
            this.specificationId = specificationId;
        }
    }


    /**
     * Pairs a position with a parent name, both fixed at construction; parentName is stored as
     * passed, null included, and position is not checked.
     */
    public static class CheckCommodity {

        private int position;
        private String parentName;

        public CheckCommodity(int position, String parentName) {
            this.position = position;
            this.parentName = parentName;
        }

        public int getPosition() {
            return position;
        }

        public String getParentName() {
            return parentName;
        }
    }

    public static class DynamicRemindEvent {

    }

    public static class MessageReadEvent {

        /**
         * MessageReadType has a single constant, CHAT. A null type passed to the constructor is
         * stored as is, and a switch on getType() would then throw a NullPointerException.
         */
        public enum MessageReadType {
            CHAT
        }

        private MessageReadType type;

        public MessageReadEvent(MessageReadType type) {
            this.type = type;
        }

        public MessageReadType getType() {
            return type;
        }
    }

    /**
     * AttentionCommodity, OtherInfo, Preferences and CommentClick each carry only a position fixed
     * at construction. Their content is identical in shape, so a receiver can tell them apart only
     * by class.
     */
    public static class AttentionCommodity {
        private int position;

        public AttentionCommodity(int position) {
            this.position = position;
        }

        public int getPosition() {
            return position;
        }
    }

    /**
     * DynamicMessage, Attention, PersonDynamic and DynamicShowPic all take index before position.
     * Both are ints, so a call with the arguments swapped compiles and reverses them.
     */
    public static class DynamicMessage {
        private int index;
        private int position;

        public DynamicMessage(int index, int position) {
            this.index = index;
            this.position = position;
        }

        public int getIndex() {
            return index;
        }

        public int getPosition() {
            return position;
        }
    }

    public static class Attention {
        private int index;
        private int position;

        public Attention(int index, int position) {
            this.index = index;
            this.position = position;
        }

        public int getIndex() {
            return index;
        }

        public int getPosition() {
            return position;
        }
    }

    public static class OtherInfo {
        private int position;

        public OtherInfo(int position) {
            this.position = position;
        }

        public int getPosition() {
            return position;
        }
    }

    public static class Preferences {
        private int position;

        public Preferences(int position) {
            this.position = position;
        }

        public int getPosition() {
            return position;
        }
    }

    public static class PersonDynamic {

        private int index;
        private int position;

        public PersonDynamic(int index, int position) {
            this.index = index;
            this.position = position;
        }

        public int getIndex() {
            return index;
        }

        public int getPosition() {
            return position;
        }
    }

    public static class DynamicShowPic {

        private int index;
        private int position;

        public DynamicShowPic(int index, int position) {
            this.index = index;
            this.position = position;
        }

        public int getIndex() {
            return index;
        }

        public int getPosition() {
            return position;
        }
    }

    public static class CommentClick {
        private int position;

        public CommentClick(int position) {
            this.position = position;
        }

        public int getPosition() {
            return position;
        }
    }

    /**
     * comUserId is a user id rather than a list position, unlike the neighbouring click classes,
     * and is fixed at construction.
     */
    public static class PersonInfoClick {
        private int comUserId;

        public PersonInfoClick(int comUserId) {
            this.comUserId = comUserId;
        }

        public int getComUserId() {
            return comUserId;
        }
    }

    /**
     * type comes first and position second. Both are unchecked ints, so a swapped call compiles
     * and only shows up as wrong behaviour at run time.
     */
    public static class CommonExpress {

        private int type;
        private int position;

        public CommonExpress(int type, int position) {
            this.type = type;
            this.position = position;
        }

        public int getType() {
            return type;
        }

        public int getPosition() {
            return position;
        }
    }

    /**
     * Carries a dynamic id together with a comment count, so a receiver can find the matching item
     * by id rather than by list position and set its count.
     */
    public static class DynamicComment {

        private int dynamicId;
        private int comNum;

        public DynamicComment(int dynamicId, int comNum) {
            this.dynamicId = dynamicId;
            this.comNum = comNum;
        }

        public int getDynamicId() {
            return dynamicId;
        }

        public int getComNum() {
            return comNum;
        }
    }

    /**
     * success and from can be changed after construction, while postDynamic has no setter and
     * stays the object given to the constructor.
     */
    public static class PublishDynamic {

        private boolean success;
        private String from;
        private UploadingDynamic postDynamic;

        /**
         * The parameter order is postDynamic, success, from, which differs from the field
         * declaration order. Callers must follow the parameters, not the fields.
         */
        public PublishDynamic(UploadingDynamic postDynamic, boolean success, String from) {
            this.success = success;
            this.from = from;
            this.postDynamic = postDynamic;
        }

        public UploadingDynamic getPostDynamic() {
            return postDynamic;
        }

        public String getFrom() {
            return from;
        }

        public void setFrom(String from) {
            this.from = from;
        }

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }
    }

    /**
     * Bundles a dynamic id, a count and the current boolean state in one immutable instance, so a
     * receiver reads the count and the flag from the same object.
     */
    public static class DynamicPraises {
        private int dynamicId;
        private int praNum;
        private boolean isPraises;

        public DynamicPraises(int dynamicId, int praNum, boolean isPraises) {
            this.dynamicId = dynamicId;
            this.praNum = praNum;
            this.isPraises = isPraises;
        }

        public int getDynamicId() {
            return dynamicId;
        }

        public int getPraNum() {
            return praNum;
        }

        public boolean isPraises() {
            return isPraises;
        }
    }


    /**
     * Keyed by the user id pushUid rather than a dynamic id, so one instance can apply to every
     * item with that user id.
     */
    public static class DynamicAttention {
        private int pushUid;
        private boolean isAttention;

        public DynamicAttention(int pushUid, boolean isAttention) {
            this.pushUid = pushUid;
            this.isAttention = isAttention;
        }

        public int getPushUid() {
            return pushUid;
        }

        public boolean isAttention() {
            return isAttention;
        }
    }

    /**
     * Carries only the dynamic id and no position, so a receiver has to search its own data for
     * the matching item.
     */
    public static class DynamicDelete {
        private int dynamicId;

        public DynamicDelete(int dynamicId) {
            this.dynamicId = dynamicId;
        }

        public int getDynamicId() {
            return dynamicId;
        }
    }
}
