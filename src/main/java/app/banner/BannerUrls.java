/*
 * Holds one banner image URL, filled into its pattern once when the class loads.
 */
package app.banner;

import java.text.MessageFormat;

/**
 * banner 图片的 URL
 */
public final class BannerUrls {

    public static final String bannerUrl = MessageFormat.format("http://banner.example/banner/{0}/banner.png", "UeHome");

}
