/*
 * Groups event classes; DraftChangedEvent is a data-free signal posted through EventBus.
 */
package cn.britenor.android.jyq.businessModel.character.event;

public class Events {

    /**
     * 草稿发生改变
     */
    public static class DraftChangedEvent {
    }

}
