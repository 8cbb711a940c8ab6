/*
 * Groups small EventBus payload types. They include a read-only int holder, empty marker classes,
 * and the event that ChooseFeedbackTypeActivity posts after feedback is submitted.
 */
package cn.britenor.android.jyq.businessModel.moment.event;

public class MomentDataHolder {

    //数据持有者
    public static class ValueHolder {
        /**
         * Set only by the constructor, and no setter exists, so the value is fixed once the holder
         * is created.
         */
        int value;

        public ValueHolder(int value){
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public static class MomentRefreshMarker{}

    public static class DataMarker{

    }

    /**
     * 投诉意见后发送的事件
     */
    public static class FeedbackSentEvent{}

}
