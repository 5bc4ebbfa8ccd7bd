/*
 * Groups custom attribute ids into arrays for Context.obtainStyledAttributes. Each index constant
 * is the position of one attribute in its array, and so in the returned TypedArray. For example,
 * CircleProgressBar_Paint_Color is 3, which selects 0x7f010003, the value of R$attr.Paint_Color.
 */
package com.tv189.ixsymbol;

public final class R$styleable {
    /**  圆形进度条自定义属性值 
     */
    public static final int[] CircleProgressBar={
        0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004
    };
    /**  圆形进度条 [外圈圆]的眉笔宽度 
     */
    public static final int CircleProgressBar_Paint_Width=2;
    /**  圆形进度条 [中间圆]的填充大小 
     */
    public static final int CircleProgressBar_fill=1;
    /**  圆形进度条的进度最大值 
     */
    public static final int CircleProgressBar_max=0;
    /**  圆形进度条 [外圈圆]的眉笔颜色 
     */
    public static final int CircleProgressBar_Paint_Color=3;
    /**  圆形进度条 [内圈圆]的间隔距离 
     */
    public static final int CircleProgressBar_Inside_Interval=4;
    /**
     * Index 6, SwipeLayouts_clickToClose, selects 0x7f01000b, which is R$attr.clickToClose.
     * Reordering the array means renumbering every index constant.
     */
    public static final int[] SwipeLayouts={
        0x7f010005, 0x7f010006, 0x7f010007,
        0x7f010008, 0x7f010009, 0x7f01000a,
        0x7f01000b
    };
    public static final int SwipeLayouts_drag_edges=0;
    public static final int SwipeLayouts_leftEdgeSwipeOffset=1;
    public static final int SwipeLayouts_rightEdgeSwipeOffset=2;
    public static final int SwipeLayouts_topEdgeSwipeOffset=3;
    public static final int SwipeLayouts_bottomEdgeSwipeOffset=4;
    public static final int SwipeLayouts_show_modes=5;
    public static final int SwipeLayouts_clickToClose=6;
}
