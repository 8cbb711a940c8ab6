/*
 * Groups nine empty nested classes, which carry no data and are told apart only by their type, and
 * a FlagHolder wrapping one boolean that is read through isEnabled.
 */
package cn.britenor.android.jyq.businessModel.baby.event;

public class BabyStateHolder {
    public static class BabyDraft {}

    public static class BabyAlbum {}

    public static class BabyMeta {}

    public static class BabyFollow {}

    public static class BabyComment {}

    public static class BabyLike {}

    public static class BabyShare {}

    public static class BabyCollect {}

    public static class BabyReport {}

    public static class FlagHolder {
        /**
         * The true initializer never lasts, since the only constructor always overwrites it with
         * its argument.
         */
        boolean enabled = true;

        public FlagHolder(boolean enabled) {
            this.enabled = enabled;
        }

        public boolean isEnabled() {
            return enabled;
        }
    }
}
