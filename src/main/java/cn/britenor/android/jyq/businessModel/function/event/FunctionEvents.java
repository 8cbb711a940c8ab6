/*
 * Holds the empty FinishEvent that FunctionListActivity listens for to close itself.
 */
package cn.britenor.android.jyq.businessModel.function.event;

public class FunctionEvents {
    public static class FinishEvent {
    }
}
