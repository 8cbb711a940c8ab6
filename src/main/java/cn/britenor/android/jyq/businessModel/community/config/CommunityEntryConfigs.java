package cn.britenor.android.jyq.businessModel.community.config;

import cn.britenor.android.jyq.businessModel.community.object.CommunityEntryConfig;

public class CommunityEntryConfigs {


    /**
     * Wraps a single CommunityEntryConfig set at construction; the field has no setter, so the
     * holder always returns the instance it was built with.
     */
    public static class EntryConfigHolder {
       private CommunityEntryConfig entryConfig;

       /**
        * The config is stored as given, including null.
        */
       public EntryConfigHolder(CommunityEntryConfig entryConfig){
           this.entryConfig = entryConfig;
       }

        public CommunityEntryConfig getEntryConfig() {
            return entryConfig;
        }
    }

    public static class PlaceholderA3 {

    }

    public static class PlaceholderB {

    }

    public static class PlaceholderC {
    }

    public static class PlaceholderD {
    }

    public static class PlaceholderE {

    }

    public static class PlaceholderF {

    }

    public static class PlaceholderG {

    }

    public static class PlaceholderH {
    }

    public static class PlaceholderI {

    }

    public static class PlaceholderJ {

    }

    public static class PlaceholderK {

    }

    public static class PlaceholderL {
    }

    public static class PlaceholderM {
    }

    public static class PlaceholderN {
    }

    public static class PlaceholderO {

    }


}
