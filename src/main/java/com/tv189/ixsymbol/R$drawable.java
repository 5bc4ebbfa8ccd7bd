/*
 * Maps drawable resource names to ids under 0x7f02, numbered 0x0000 to 0x0024 without gaps in name
 * order. The ids are used with setImageResource, getDrawable and other calls that take a drawable
 * id.
 */
package com.tv189.ixsymbol;

public final class R$drawable {
    public static final int audio_play=0x7f020000;
    public static final int back=0x7f020001;
    public static final int book=0x7f020002;
    public static final int btn_exe_shape_selector=0x7f020003;
    public static final int btn_shape_selector=0x7f020004;
    public static final int crying_face=0x7f020005;
    public static final int cus_dialog_btn_selector=0x7f020006;
    public static final int cus_dialog_shape=0x7f020007;
    public static final int doc=0x7f020008;
    public static final int down_page=0x7f020009;
    public static final int edit_bg=0x7f02000a;
    public static final int headphones=0x7f02000b;
    public static final int ic_launcher=0x7f02000c;
    public static final int icon=0x7f02000d;
    public static final int img_hub_work=0x7f02000e;
    public static final int large_icon=0x7f02000f;
    public static final int launch=0x7f020010;
    public static final int no_data=0x7f020011;
    public static final int pen=0x7f020012;
    /**
     * The record_voice frames sort as text: record_voice_1 is 0x13, record_voice_10 and _11 are
     * 0x14 and 0x15, and record_voice_2 is 0x16. Adding 1 to the record_voice_1 id reaches
     * record_voice_10, not record_voice_2, so code needing the frames in numeric order has to list
     * each field.
     */
    public static final int record_voice_1=0x7f020013;
    public static final int record_voice_10=0x7f020014;
    public static final int record_voice_11=0x7f020015;
    public static final int record_voice_2=0x7f020016;
    public static final int record_voice_3=0x7f020017;
    public static final int record_voice_4=0x7f020018;
    public static final int record_voice_5=0x7f020019;
    public static final int record_voice_6=0x7f02001a;
    public static final int record_voice_7=0x7f02001b;
    public static final int record_voice_8=0x7f02001c;
    /**
     * record_voice_9 (0x1d) ends the run, directly before small_icon.
     */
    public static final int record_voice_9=0x7f02001d;
    public static final int small_icon=0x7f02001e;
    public static final int smiling_face=0x7f02001f;
    public static final int table_bg=0x7f020020;
    public static final int title_bg=0x7f020021;
    public static final int up_page=0x7f020022;
    public static final int video=0x7f020023;
    public static final int warn_icon=0x7f020024;
}
