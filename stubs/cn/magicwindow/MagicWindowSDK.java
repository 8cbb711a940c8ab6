/*
 * Stand-in for cn.magicwindow.MagicWindowSDK (MagicWindow deep-link SDK): keeps the configuration;
 * there is no MagicWindow service.
 */
package cn.magicwindow;

public class MagicWindowSDK {

    private static MWConfiguration configuration;

    public static void initSDK(MWConfiguration config) {
        configuration = config;
    }

    public static MWConfiguration getConfiguration() {
        return configuration;
    }
}
