// Stand-in for the libin image loader (imageloader.libin.com.images.config.GlobalConfig): the
// context ImageLoader.init was given (null until then).
package imageloader.libin.com.images.config;

import android.content.Context;

public class GlobalConfig {
    public static Context context;
}
