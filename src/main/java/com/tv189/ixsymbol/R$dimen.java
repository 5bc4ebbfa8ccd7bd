/*
 * Maps dimension resource names to integer ids under the 0x7f07 prefix. The sizes themselves stay
 * in the resource values and are read with Resources.getDimension or getDimensionPixelSize. Entry
 * indexes follow ASCII name order, so btn_shap_Radius_size, declared last among the commented
 * entries, holds 0x7f070000.
 */
package com.tv189.ixsymbol;

public final class R$dimen {

    /**  通用按钮大小  
     */
    public static final int commom_float_bt_size=0x7f070001;
    /**  左右按钮的标题大小   
     */
    public static final int common_bar_left_or_right_size=0x7f070002;
    /**  通用按钮的外间距  
     */
    public static final int common_bt_margin=0x7f070004;
    /**  通用ToolBar的标题大小  
     */
    public static final int common_bar_title_size=0x7f070003;
    /**  通用主标题的外间距  
     */
    public static final int common_tv_titile_margin_top=0x7f070008;
    /**  通用主标题的大小  一级 
     */
    public static final int common_first_title_size=0x7f070005;
    /**  通用主标题的大小  二级 
     */
    public static final int common_second_title_size=0x7f070006;
    /**  通用主标题的大小  三级 
     */
    public static final int common_third_title_size=0x7f070007;
    /**  按钮的形状的角度大小  
     */
    public static final int btn_shap_Radius_size=0x7f070000;
    /**
     * Numeric suffixes sort as text, not as numbers: padding_10, padding_120, padding_140 and
     * padding_15 take 0x24 to 0x27 in that order.
     */
    public static final int padding_10=0x7f070024;
    public static final int padding_120=0x7f070025;
    public static final int padding_140=0x7f070026;
    public static final int padding_15=0x7f070027;
    public static final int padding_18=0x7f070028;
    public static final int padding_20=0x7f070029;
    public static final int padding_25=0x7f07002a;
    /**
     * padding_3 (0x2b) lands after padding_25 and before padding_30 for the same reason.
     */
    public static final int padding_3=0x7f07002b;
    public static final int padding_30=0x7f07002c;
    public static final int padding_5=0x7f07002e;
    public static final int padding_6=0x7f07002f;
    public static final int padding_8=0x7f070031;
    /**
     * padding_45 and padding_60 are declared after padding_8 but hold 0x2d and 0x30. That places
     * them between padding_30 and padding_5, and between padding_6 and padding_8.
     */
    public static final int padding_45=0x7f07002d;
    public static final int padding_60=0x7f070030;
    public static final int margin_10=0x7f070009;
    public static final int margin_100=0x7f07000a;
    public static final int margin_110=0x7f07000b;
    public static final int margin_12=0x7f07000c;
    public static final int margin_120=0x7f07000d;
    public static final int margin_15=0x7f07000f;
    /**
     * margin_140 is declared after margin_15 yet holds the smaller id, 0x7f07000e against
     * 0x7f07000f, since margin_14 precedes margin_15 as text.
     */
    public static final int margin_140=0x7f07000e;
    public static final int margin_16=0x7f070010;
    public static final int margin_18=0x7f070011;
    public static final int margin_20=0x7f070012;
    public static final int margin_24=0x7f070013;
    /**
     * margin_3 (0x14) follows margin_24 and precedes margin_30.
     */
    public static final int margin_3=0x7f070014;
    public static final int margin_30=0x7f070015;
    public static final int margin_35=0x7f070016;
    public static final int margin_4=0x7f070017;
    public static final int margin_40=0x7f070018;
    public static final int margin_46=0x7f070019;
    public static final int margin_5=0x7f07001a;
    public static final int margin_50=0x7f07001b;
    public static final int margin_55=0x7f07001c;
    public static final int margin_6=0x7f07001d;
    public static final int margin_60=0x7f07001e;
    public static final int margin_65=0x7f07001f;
    public static final int margin_70=0x7f070020;
    public static final int margin_8=0x7f070021;
    public static final int margin_80=0x7f070022;
    public static final int margin_85=0x7f070023;
}
