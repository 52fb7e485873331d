package com.qq.e.ads.banner;

/**
 * Stand-in for the GDT ad SDK (not served by any registry): a banner's size.
 */
public enum ADSize {
    BANNER
}
