// Stand-in for the libin image loader (imageloader.libin.com.images.loader.ImageLoader): entry point;
// requests and memory caches are Glide's.
package imageloader.libin.com.images.loader;

import android.content.Context;

import com.bumptech.glide.Glide;

import imageloader.libin.com.images.config.GlobalConfig;
import imageloader.libin.com.images.config.SingleConfig;

public class ImageLoader {
    public static void init(Context context) {
        GlobalConfig.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static SingleConfig.ConfigBuilder with(Context context) { return new SingleConfig.ConfigBuilder(context); }

    public static void trimMemory(int level) {
        if (GlobalConfig.context != null) Glide.get(GlobalConfig.context).trimMemory(level);
    }

    public static void clearAllMemoryCaches() {
        if (GlobalConfig.context != null) Glide.get(GlobalConfig.context).clearMemory();
    }
}
