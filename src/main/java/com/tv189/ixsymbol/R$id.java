/*
 * Maps view ids to integers under 0x7f09; findViewById takes these values and View.getId returns
 * them. Unlike the color and layout tables, indexes here are not in name order. bottom, left,
 * right, top, lay_down and pull_out take 0x0000 to 0x0005, and later entries follow no
 * alphabetical sequence, so no id can be derived from another by arithmetic.
 */
package com.tv189.ixsymbol;

public final class R$id {
    /**
     * VideoView01 (0x0c) is followed by the clear_* ids from 0x0d to 0x17, grouped blasting,
     * friction, broken, unlike their declaration order.
     */
    public static final int VideoView01=0x7f09000c;
    /**
     * The name clear_blasting_1 and its siblings also exist in R$raw and R$string with different
     * values, 0x7f040000 and 0x7f080003 for this one. An id from this class passed to
     * openRawResource or getString does not resolve to the raw file or text of the same name.
     */
    public static final int clear_blasting_1=0x7f09000d;
    public static final int clear_blasting_2=0x7f09000e;
    public static final int clear_blasting_3=0x7f09000f;
    public static final int clear_broken_1=0x7f090015;
    public static final int clear_broken_2=0x7f090016;
    public static final int clear_broken_3=0x7f090017;
    public static final int clear_friction_1=0x7f090010;
    public static final int clear_friction_2=0x7f090011;
    public static final int clear_friction_3=0x7f090012;
    public static final int clear_friction_4=0x7f090013;
    public static final int clear_friction_5=0x7f090014;
    public static final int commom_bar=0x7f090007;
    public static final int ipa_hub_record=0x7f09000a;
    public static final int ipa_hub_work=0x7f090009;
    public static final int ll_disconnect_layout=0x7f090008;
    public static final int ll_work_activity_content=0x7f090006;
    public static final int tv_launch_activity_versoin=0x7f09000b;
    /**
     * double_vowel_1 to double_vowel_8 are consecutive, 0x30 to 0x37, so their id order matches
     * the suffix.
     */
    public static final int double_vowel_1=0x7f090030;
    public static final int double_vowel_2=0x7f090031;
    public static final int double_vowel_3=0x7f090032;
    public static final int double_vowel_4=0x7f090033;
    public static final int double_vowel_5=0x7f090034;
    public static final int double_vowel_6=0x7f090035;
    public static final int double_vowel_7=0x7f090036;
    public static final int double_vowel_8=0x7f090037;
    /**
     * btn_exe_redo and btn_exe_commit take 0x3b and 0x3c, right after exe_ll at 0x3a.
     */
    public static final int btn_exe_redo=0x7f09003b;
    public static final int btn_exe_commit=0x7f09003c;
    public static final int iv_left=0x7f09001b;
    public static final int iv_tb_exe_bg=0x7f09002a;
    public static final int iv_detail_hub_activity_layout_tb_exe=0x7f090028;
    public static final int tv_detail_hub_activity_layout_tb_exe=0x7f090029;
    public static final int iv_tb_work_bg=0x7f09002e;
    public static final int iv_hub_activity_layout_tb_harvest=0x7f09002c;
    public static final int tv_hub_activity_layout_tb_harvest=0x7f09002d;
    public static final int iv_tb_learn_bg=0x7f090026;
    public static final int iv_detail_hub_activity_layout_tb_learn=0x7f090024;
    public static final int tv_detail_hub_activity_layout_tb_learn=0x7f090025;
    /**
     * ll_hub_activity_layout_tb_bottom (0x22) opens a run that ends at
     * rl_hub_activity_layout_fragment_container (0x2f). Within that run, each rl_ id precedes a
     * group of iv_ and tv_ ids and an iv_..._bg id.
     */
    public static final int rl_hub_activity_layout_tb_school=0x7f090023;
    public static final int rl_hub_activity_layout_tb_exercise=0x7f090027;
    public static final int rl_hub_activity_layout_tb_works=0x7f09002b;
    public static final int rl_hub_activity_layout_fragment_container=0x7f09002f;
    public static final int ll_hub_activity_layout_tb_bottom=0x7f090022;
    /**
     * other_nasal_1 to _3 hold 0x60 to 0x62, below other_tongue_1 (0x63) and the other_semi pair
     * (0x64, 0x65), though they are declared after them.
     */
    public static final int other_tongue_1=0x7f090063;
    public static final int other_semi_1=0x7f090064;
    public static final int other_semi_2=0x7f090065;
    public static final int other_nasal_1=0x7f090060;
    public static final int other_nasal_2=0x7f090061;
    public static final int other_nasal_3=0x7f090062;
    /**
     * unit_vowel_short_1 to _7 take 0x70 to 0x76, and unit_vowel_long_1 to _5 take 0x6a to 0x6e.
     * textView holds 0x6f between the two runs, so a loop over the numeric range from the first
     * long id to the last short id would also hit textView.
     */
    public static final int unit_vowel_short_1=0x7f090070;
    public static final int unit_vowel_short_2=0x7f090071;
    public static final int unit_vowel_short_3=0x7f090072;
    public static final int unit_vowel_short_4=0x7f090073;
    public static final int unit_vowel_short_5=0x7f090074;
    public static final int unit_vowel_short_6=0x7f090075;
    public static final int unit_vowel_short_7=0x7f090076;
    public static final int unit_vowel_long_1=0x7f09006a;
    public static final int unit_vowel_long_2=0x7f09006b;
    public static final int unit_vowel_long_3=0x7f09006c;
    public static final int unit_vowel_long_4=0x7f09006d;
    public static final int unit_vowel_long_5=0x7f09006e;
    public static final int tv_left=0x7f090019;
    public static final int mainLayout=0x7f09001f;
    public static final int ll_title_bar=0x7f090018;
    public static final int title_text=0x7f09001c;
    public static final int ll_works_item_head_layout=0x7f090042;
    public static final int ib_up_page=0x7f090066;
    public static final int ib_down_page=0x7f090067;
    public static final int ll_detail_turn_page=0x7f09001d;
    public static final int exe_ll_two=0x7f090050;
    public static final int exe_ll_one=0x7f090051;
    public static final int tv_exe_num=0x7f09004f;
    /**
     * The four option ids are not in letter order: a is 0x55, b 0x52, c 0x56 and d 0x53, with
     * iv_exe_result at 0x54 among them. An option's id therefore cannot be computed from
     * tv_exe_item_a plus an offset.
     */
    public static final int tv_exe_item_a=0x7f090055;
    public static final int tv_exe_item_b=0x7f090052;
    public static final int tv_exe_item_c=0x7f090056;
    public static final int tv_exe_item_d=0x7f090053;
    public static final int iv_exe_result=0x7f090054;

    /** 音频播放
     */
    public static final int ib_learn_media_play=0x7f090041;
    public static final int learn_bottom=0x7f090040;
    public static final int tv_learn_read=0x7f09003f;
    public static final int iv_learn_record_play=0x7f090068;
    public static final int mychronometer=0x7f090069;
    public static final int tv_learn_item=0x7f090057;
    public static final int exe_ll=0x7f09003a;
    public static final int lv_exe_list=0x7f090039;
    public static final int tv_exe_subject=0x7f090038;
    public static final int tv_learn_point=0x7f09003d;
    public static final int lv_learn_content=0x7f09003e;
    public static final int ll_work_activity_content_no_date=0x7f090045;
    public static final int sr_work_layout_swipe_refresh=0x7f090043;
    public static final int lv_works_list=0x7f090044;
    public static final int ll_item_works_layout=0x7f09005f;
    public static final int tv_works_title=0x7f090058;
    public static final int tv_works_day=0x7f090059;
    public static final int tv_works_time=0x7f09005a;
    public static final int iv_works_play=0x7f09005b;
    public static final int progress_works_play=0x7f09005c;
    public static final int iv_ipa_hub_work=0x7f09004e;
    public static final int tv_right=0x7f09001e;
    public static final int ll_left=0x7f09001a;
    public static final int login_agreement_layout_relativeLayout_layout=0x7f090046;
    public static final int decline_reason_dialog_layout_tv_title=0x7f090047;
    public static final int decline_reason_dialog_layout_et_reason=0x7f090048;
    public static final int decline_reason_dialog_layout_line=0x7f090049;
    public static final int decline_reason_dialog_layout_btn_cancel=0x7f09004a;
    public static final int decline_reason_dialog_layout_btn_confirm=0x7f09004b;
    public static final int left=0x7f090001;
    public static final int right=0x7f090002;
    public static final int top=0x7f090003;
    public static final int bottom=0x7f090000;
    public static final int pull_out=0x7f090005;
    public static final int lay_down=0x7f090004;
    public static final int tv_connect_errormsg=0x7f09004d;
    public static final int iv_neterror=0x7f09004c;
    public static final int tool_bar=0x7f090020;
    public static final int view_temp=0x7f090021;
    public static final int textView=0x7f09006f;
    /**
     * The notification ids, notificationImage to notificationProgress, are consecutive at 0x77 to
     * 0x7a.
     */
    public static final int notificationImage=0x7f090077;
    public static final int notificationTitle=0x7f090078;
    public static final int notificationPercent=0x7f090079;
    public static final int notificationProgress=0x7f09007a;
    /**
     * voiced_blasting (0x7b to 0x7d), voiced_friction (0x7e to 0x82) and voiced_broken (0x83 to
     * 0x85) keep declaration order here. R$raw orders the same names blasting, broken, friction.
     */
    public static final int voiced_blasting_1=0x7f09007b;
    public static final int voiced_blasting_2=0x7f09007c;
    public static final int voiced_blasting_3=0x7f09007d;
    public static final int voiced_friction_1=0x7f09007e;
    public static final int voiced_friction_2=0x7f09007f;
    public static final int voiced_friction_3=0x7f090080;
    public static final int voiced_friction_4=0x7f090081;
    public static final int voiced_friction_5=0x7f090082;
    public static final int voiced_broken_1=0x7f090083;
    public static final int voiced_broken_2=0x7f090084;
    public static final int voiced_broken_3=0x7f090085;
    /**
     * swipe and trash, 0x5d and 0x5e, sit just before ll_item_works_layout at 0x5f.
     */
    public static final int swipe=0x7f09005d;
    public static final int trash=0x7f09005e;
}
