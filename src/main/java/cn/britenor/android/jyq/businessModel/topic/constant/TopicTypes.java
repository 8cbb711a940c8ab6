/*
 * Holds two empty nested classes, Marker and Holder, with no members.
 */
package cn.britenor.android.jyq.businessModel.topic.constant;

public class TopicTypes {

    public static class Marker {
    }


    public static class Holder {
    }


}
