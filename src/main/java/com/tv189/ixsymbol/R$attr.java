/*
 * Holds resource ids for custom XML attributes. The values 0x7f010000 to 0x7f010004 reappear, in
 * the same order, in R$styleable.CircleProgressBar, and 0x7f010005 to 0x7f01000b in
 * R$styleable.SwipeLayouts.
 */
package com.tv189.ixsymbol;

public final class R$attr {
    /**  圆形进度条的进度最大值 
     */
    public static final int max=0x7f010000;
    /**  圆形进度条 [中间圆]的填充大小 
     */
    public static final int fill=0x7f010001;
    /**  圆形进度条 [外圈圆]的眉笔宽度 
     */
    public static final int Paint_Width=0x7f010002;
    /**  圆形进度条 [外圈圆]的眉笔颜色 
     */
    public static final int Paint_Color=0x7f010003;
    /**  圆形进度条 [内圈圆]的间隔距离 
     */
    public static final int Inside_Interval=0x7f010004;
    /**
     * Swipe attributes: changing any id here without changing the matching entry in
     * R$styleable.SwipeLayouts breaks attribute reads.
     */
    public static final int drag_edges=0x7f010005;
    public static final int leftEdgeSwipeOffset=0x7f010006;
    public static final int rightEdgeSwipeOffset=0x7f010007;
    public static final int topEdgeSwipeOffset=0x7f010008;
    public static final int bottomEdgeSwipeOffset=0x7f010009;
    public static final int show_modes=0x7f01000a;
    public static final int clickToClose=0x7f01000b;
}
