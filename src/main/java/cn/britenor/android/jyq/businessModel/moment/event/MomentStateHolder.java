/*
 * Groups event-style types: two empty markers, a mutable int counter and a read-only triple of
 * ints.
 */
package cn.britenor.android.jyq.businessModel.moment.event;

public class MomentStateHolder {

    public static class ActiveMarker{

    }

    public static class IdleMarker{

    }


    public static class Counter{
        private int value;

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }


    public static class IntTriple{
        private int x;
        private int y;
        private int z;

        public int getX() {
            return x;
        }

        public int getY() {
            return y;
        }

        public int getZ() {
            return z;
        }

        /**
         * The parameters come in the order y, x, z. For example, IntTriple(1, 2, 3) gives x = 2, y
         * = 1 and z = 3, so callers must match this order rather than the order of the getters.
         */
        public IntTriple(int y, int x, int z) {
            this.x = x;
            this.y = y;
            this.z = z;
        }
    }
}
