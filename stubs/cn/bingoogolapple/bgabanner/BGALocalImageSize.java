package cn.bingoogolapple.bgabanner;

/**
 * Stand-in for the BGABanner library, which no registry here serves: the size bounds that
 * BGABanner decodes local images within.
 */
public class BGALocalImageSize {
    final int maxWidth;
    final int maxHeight;
    final float minWidth;
    final float minHeight;

    public BGALocalImageSize(int maxWidth, int maxHeight, float minWidth, float minHeight) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.minWidth = minWidth;
        this.minHeight = minHeight;
    }
}
