/*
 * Maps layout resource names to the ids passed to setContentView or LayoutInflater.inflate. The 26
 * entries run without gaps from 0x7f030000 to 0x7f030019 in name order, so item_works_head_layout
 * (0x11) precedes item_works_layout (0x12) because h sorts before l.
 */
package com.tv189.ixsymbol;

public final class R$layout {
    public static final int activity_class_work_layout=0x7f030000;
    public static final int activity_ipa_hub_layout=0x7f030001;
    public static final int activity_launch_layout=0x7f030002;
    public static final int activity_main=0x7f030003;
    public static final int clear_consonants_layout=0x7f030004;
    public static final int common_title_layout=0x7f030005;
    /**
     * content_layout (0x06) sorts between common_title_layout and detail_hub_activity_layout.
     */
    public static final int content_layout=0x7f030006;
    public static final int detail_hub_activity_layout=0x7f030007;
    public static final int double_vowel_layout=0x7f030008;
    public static final int fragment_exercise_layout=0x7f030009;
    public static final int fragment_learn_layout=0x7f03000a;
    public static final int fragment_works_layout=0x7f03000b;
    public static final int group_divide_dialog_layout=0x7f03000c;
    public static final int ipa_chat_neterror_item=0x7f03000d;
    public static final int ipa_hub_work_layout=0x7f03000e;
    public static final int item_exe_layout=0x7f03000f;
    public static final int item_learn_layout=0x7f030010;
    public static final int item_works_head_layout=0x7f030011;
    public static final int item_works_layout=0x7f030012;
    public static final int item_works_swipe_layout=0x7f030013;
    public static final int other_consonants_layout=0x7f030014;
    public static final int page_turn_layout=0x7f030015;
    /**
     * record_play_layout, unit_vowel_layout and update_notification_item are 0x16 to 0x18;
     * voice_consonants_layout, last by name, closes the range at 0x19.
     */
    public static final int record_play_layout=0x7f030016;
    public static final int unit_vowel_layout=0x7f030017;
    public static final int update_notification_item=0x7f030018;
    public static final int voice_consonants_layout=0x7f030019;
}
