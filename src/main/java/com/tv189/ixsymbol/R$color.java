/*
 * Maps each color resource name to its integer id, which code passes to Resources.getColor or
 * similar lookups; the colors themselves live only in the resource values. Each id has the form
 * 0x7f06XXXX. The high byte 0x7f marks the app's own package, the byte 0x06 is shared by every
 * entry in this class as the color type, and the low 16 bits are the entry index. Entry indexes
 * follow the alphabetical order of the names, not the order in which the fields are declared.
 */
package com.tv189.ixsymbol;

/**
 * Each field is a compile-time constant, so Java copies its value into every class that reads it.
 * A changed id reaches those classes only when they are recompiled.
 */
public final class R$color {
    /**
     * Reading an id: 0x7f060079 splits into package 0x7f, type 0x06 and entry 0x0079, which is 121
     * in decimal.
     */
    public static final int network_tip_bg=0x7f060079;
    /**
     * line_grey (0x7f060066) sits between limegreen (0x0065) and linen (0x0067) because indexes
     * are assigned by name order.
     */
    public static final int line_grey=0x7f060066;
    public static final int recomment=0x7f06008c;
    public static final int ignitu=0x7f060047;
    public static final int kvtitle=0x7f06004d;
    public static final int select_resolution=0x7f060096;
    /**
     * sred (0x7f06009f) falls between springgreen and steelblue in name order.
     */
    public static final int sred=0x7f06009f;
    public static final int image_selected_color=0x7f060048;
    public static final int sao_grey=0x7f060093;
    public static final int grey_light=0x7f060044;
    public static final int dategreen=0x7f060033;
    /**
     * light_grey, lightgrey and lightgray are three separate resources with separate ids.
     * Switching one name for another changes which color resource is read.
     */
    public static final int light_grey=0x7f060052;
    public static final int framebg=0x7f06003b;
    public static final int orange=0x7f06007d;
    public static final int lightorange=0x7f06005b;
    /**
     * The common_* colors take a consecutive block in name order, from common_bt_normal_bg_color
     * (0x7f060011) to common_tool_bar_bg_color (0x7f06001b), regardless of declaration order.
     */
    public static final int common_tool_bar_bg_color=0x7f06001b;
    public static final int common_title_color=0x7f06001a;
    public static final int common_bt_normal_bg_color=0x7f060011;
    public static final int common_bt_press_bg_color=0x7f060012;
    public static final int common_layout_background_color=0x7f060015;
    public static final int common_mim_title_color=0x7f060017;
    public static final int common_items_head_background_color=0x7f060014;
    public static final int black=0x7f060007;
    /**
     * lightred and light_red are likewise distinct entries, 0x7f06005d and 0x7f060053.
     */
    public static final int lightred=0x7f06005d;
    public static final int light_red=0x7f060053;
    public static final int progress_bg=0x7f06008a;
    /**
     * white_transparent and black_transparent are ordinary color ids; any alpha they carry is in
     * the resource value, not in this number.
     */
    public static final int white_transparent=0x7f0600aa;
    public static final int black_transparent=0x7f060008;
    public static final int common_sub_text_grey_color=0x7f060019;
    public static final int common_listview_item_line=0x7f060016;
    public static final int common_snow_item_line=0x7f060018;
    public static final int common_item_bg=0x7f060013;
    /**
     * Values here must match the packaged resource table. A hand-edited id makes getColor return a
     * different color or throw Resources.NotFoundException.
     */
    public static final int transparent=0x7f0600a5;
    /**
     * aliceblue sorts first by name and so takes entry 0x0000; antiquewhite and aqua follow at
     * 0x0001 and 0x0002.
     */
    public static final int aliceblue=0x7f060000;
    public static final int antiquewhite=0x7f060001;
    public static final int aqua=0x7f060002;
    public static final int aquamarine=0x7f060003;
    public static final int azure=0x7f060004;
    public static final int beige=0x7f060005;
    public static final int bisque=0x7f060006;
    public static final int blanchedalmond=0x7f060009;
    public static final int blue=0x7f06000a;
    public static final int blueviolet=0x7f06000b;
    public static final int brown=0x7f06000c;
    public static final int burlywood=0x7f06000d;
    public static final int cadetblue=0x7f06000e;
    public static final int chartreuse=0x7f06000f;
    public static final int chocolate=0x7f060010;
    public static final int coral=0x7f06001c;
    public static final int cornflowerblue=0x7f06001d;
    public static final int cornsilk=0x7f06001e;
    public static final int crimson=0x7f06001f;
    public static final int cyan=0x7f060020;
    public static final int darkblue=0x7f060021;
    public static final int darkcyan=0x7f060022;
    public static final int darkgoldenrod=0x7f060023;
    /**
     * darkgrey is declared before darkgreen but has the larger id, 0x7f060025 against 0x7f060024,
     * because darkgreen sorts first.
     */
    public static final int darkgrey=0x7f060025;
    public static final int darkgreen=0x7f060024;
    public static final int darkkhaki=0x7f060026;
    public static final int darkmagenta=0x7f060027;
    public static final int darkolivegreen=0x7f060028;
    public static final int darkorange=0x7f060029;
    public static final int darkorchid=0x7f06002a;
    public static final int darkred=0x7f06002b;
    public static final int darksalmon=0x7f06002c;
    public static final int darkseagreen=0x7f06002d;
    public static final int darkslateblue=0x7f06002e;
    /**
     * darkslategrey and darkslategray, like slategrey and slategray below, are two resources with
     * two ids; code must use the spelling of the one it means to read.
     */
    public static final int darkslategrey=0x7f060030;
    public static final int darkslategray=0x7f06002f;
    public static final int darkturquoise=0x7f060031;
    public static final int darkviolet=0x7f060032;
    public static final int deeppink=0x7f060034;
    public static final int deepskyblue=0x7f060035;
    public static final int dimgrey=0x7f060036;
    public static final int dodgerblue=0x7f060037;
    public static final int firebrick=0x7f060038;
    public static final int floralwhite=0x7f060039;
    public static final int forestgreen=0x7f06003a;
    public static final int fuchsia=0x7f06003c;
    public static final int gainsboro=0x7f06003d;
    public static final int ghostwhite=0x7f06003e;
    public static final int gold=0x7f06003f;
    public static final int goldenrod=0x7f060040;
    public static final int green=0x7f060041;
    public static final int greenyellow=0x7f060042;
    /**
     * grey (0x7f060043) is followed at 0x7f060044 by grey_light, which is declared far above among
     * the project-specific names.
     */
    public static final int grey=0x7f060043;
    public static final int honeydew=0x7f060045;
    public static final int hotpink=0x7f060046;
    public static final int indianred=0x7f060049;
    public static final int indigo=0x7f06004a;
    public static final int ivory=0x7f06004b;
    public static final int khaki=0x7f06004c;
    public static final int lavender=0x7f06004e;
    public static final int lavenderblush=0x7f06004f;
    public static final int lawngreen=0x7f060050;
    public static final int lemonchiffon=0x7f060051;
    /**
     * lightgray is declared before lightblue yet holds 0x7f060058, since the indexes from
     * lightblue (0x0054) through lightgreen (0x0059) follow name order.
     */
    public static final int lightgray=0x7f060058;
    public static final int lightblue=0x7f060054;
    public static final int lightcoral=0x7f060055;
    public static final int lightcyan=0x7f060056;
    public static final int lightgoldenrodyellow=0x7f060057;
    public static final int lightgrey=0x7f06005a;
    public static final int lightgreen=0x7f060059;
    public static final int lightpink=0x7f06005c;
    public static final int lightsalmon=0x7f06005e;
    public static final int lightseagreen=0x7f06005f;
    public static final int lightskyblue=0x7f060060;
    public static final int lightslategrey=0x7f060061;
    public static final int lightsteelblue=0x7f060062;
    public static final int lightyellow=0x7f060063;
    public static final int lime=0x7f060064;
    public static final int limegreen=0x7f060065;
    public static final int linen=0x7f060067;
    public static final int magenta=0x7f060068;
    public static final int maroon=0x7f060069;
    public static final int mediumaquamarine=0x7f06006a;
    public static final int mediumblue=0x7f06006b;
    public static final int mediumorchid=0x7f06006c;
    public static final int mediumpurple=0x7f06006d;
    public static final int mediumseagreen=0x7f06006e;
    public static final int mediumslateblue=0x7f06006f;
    public static final int mediumspringgreen=0x7f060070;
    public static final int mediumturquoise=0x7f060071;
    public static final int mediumvioletred=0x7f060072;
    public static final int midnightblue=0x7f060073;
    public static final int mintcream=0x7f060074;
    public static final int mistyrose=0x7f060075;
    public static final int moccasin=0x7f060076;
    public static final int navajowhite=0x7f060077;
    public static final int navy=0x7f060078;
    public static final int oldlace=0x7f06007a;
    public static final int olive=0x7f06007b;
    public static final int olivedrab=0x7f06007c;
    public static final int orangered=0x7f06007e;
    public static final int orchid=0x7f06007f;
    public static final int palegoldenrod=0x7f060080;
    public static final int palegreen=0x7f060081;
    public static final int paleturquoise=0x7f060082;
    public static final int palevioletred=0x7f060083;
    public static final int papayawhip=0x7f060084;
    public static final int peachpuff=0x7f060085;
    public static final int peru=0x7f060086;
    public static final int pink=0x7f060087;
    public static final int plum=0x7f060088;
    public static final int powderblue=0x7f060089;
    /**
     * purple (0x7f06008b) and red (0x7f06008d) leave 0x008c to recomment, which sorts between
     * them.
     */
    public static final int purple=0x7f06008b;
    public static final int red=0x7f06008d;
    public static final int rosybrown=0x7f06008e;
    public static final int royalblue=0x7f06008f;
    public static final int saddlebrown=0x7f060090;
    public static final int salmon=0x7f060091;
    public static final int sandybrown=0x7f060092;
    public static final int seagreen=0x7f060094;
    public static final int seashell=0x7f060095;
    public static final int sienna=0x7f060097;
    public static final int silver=0x7f060098;
    public static final int skyblue=0x7f060099;
    public static final int slateblue=0x7f06009a;
    public static final int slategray=0x7f06009b;
    public static final int slategrey=0x7f06009c;
    public static final int snow=0x7f06009d;
    public static final int springgreen=0x7f06009e;
    public static final int steelblue=0x7f0600a0;
    public static final int tan=0x7f0600a1;
    public static final int teal=0x7f0600a2;
    public static final int thistle=0x7f0600a3;
    public static final int tomato=0x7f0600a4;
    public static final int turquoise=0x7f0600a6;
    public static final int violet=0x7f0600a7;
    public static final int wheat=0x7f0600a8;
    public static final int white=0x7f0600a9;
    public static final int whitesmoke=0x7f0600ab;
    /**
     * yellow sorts last by name and takes 0x7f0600ac; whitesmoke and white_transparent sit just
     * below it at 0x00ab and 0x00aa, because the underscore sorts before s.
     */
    public static final int yellow=0x7f0600ac;
}
