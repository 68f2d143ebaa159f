// Stand-in for the libin image loader (imageloader.libin.com.images.config.SingleConfig): one image
// request (url, gif thumbnail, placeholder, rounded corners), loaded into its view by Glide.
package imageloader.libin.com.images.config;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import android.graphics.drawable.Drawable;

public class SingleConfig {
    public static class ConfigBuilder {
        private final Context context;
        private String url;
        private String thumbnailUrl;
        private int placeHolder;
        private int roundRadius;

        public ConfigBuilder(Context context) { this.context = context; }

        public ConfigBuilder url(String url) {
            this.url = url;
            return this;
        }

        public ConfigBuilder thumbnailUrl(String thumbnailUrl) {
            this.thumbnailUrl = thumbnailUrl;
            return this;
        }

        public ConfigBuilder placeHolder(int resId) {
            placeHolder = resId;
            return this;
        }

        /** Rounded corners of radius px (image centre-cropped first). */
        public ConfigBuilder rectRoundCorner(int radius) {
            roundRadius = radius;
            return this;
        }

        public void into(ImageView view) {
            RequestBuilder<Drawable> request = Glide.with(context).load(url);
            if (thumbnailUrl != null) request = request.thumbnail(Glide.with(context).load(thumbnailUrl));
            if (placeHolder != 0) request = request.placeholder(placeHolder).error(placeHolder);
            if (roundRadius > 0) request = request.transform(new CenterCrop(), new RoundedCorners(roundRadius));
            request.into(view);
        }
    }
}
