/*
 * Groups three nested classes: two marker classes with no members, and ValueHolder, a mutable int
 * box whose value starts at 0.
 */
package cn.britenor.android.jyq.businessModel.character.model;

public class ModelHolder {
    public static class EmptyMarker{
    }

    public static class Placeholder{

    }

    /**
     * 值抽象
     */
    public static class ValueHolder{
        private int value;

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }
}
