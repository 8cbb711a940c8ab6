/*
 * Holds one public mutable int count that starts at zero, unchecked.
 */
package cn.britenor.android.jyq.businessModel.character.event;

public class Slot {
    public int count;
}
