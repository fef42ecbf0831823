/*
 * Maps each drawable resource name to the integer ID that Android resource APIs take, so code can
 * load an image, shape, selector or animated drawable by a named constant instead of a raw number.
 * Every value has the top two bytes 0x7f07 and differs only in its low 16 bits, which follows the
 * standard Android layout of a package byte, a type byte and an entry index. The class holds no
 * state and no methods, and its fields depend on no order of access. The values only mean
 * something when paired with the resource table built alongside them, so they must not be edited
 * by hand or reused in another build.
 */
package com.sdk.kexing;

/**
 * Declared final and made only of static constants, so callers read fields such as
 * R$drawable.loading directly and never need an instance; because each field is a compile-time
 * constant int, javac copies its value into every class that uses it, so a changed ID only reaches
 * those classes when they are recompiled too.
 */
public final class R$drawable {
	/**
	 * Worked split of the first ID: 0x7f070006 gives package byte 0x7f, type byte 0x07 and entry
	 * index 0x0006, so this name is the seventh slot of that resource type counting from zero.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070006;
	public static final int abc_action_bar_item_background_material = 0x7f070007;
	public static final int abc_btn_borderless_material = 0x7f070008;
	public static final int abc_btn_check_material = 0x7f070009;
	public static final int abc_btn_check_material_anim = 0x7f07000a;
	public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000b;
	public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000c;
	public static final int abc_btn_colored_material = 0x7f07000d;
	public static final int abc_btn_default_mtrl_shape = 0x7f07000e;
	public static final int abc_btn_radio_material = 0x7f07000f;
	public static final int abc_btn_radio_material_anim = 0x7f070010;
	public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070011;
	public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070012;
	public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070013;
	public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070014;
	public static final int abc_cab_background_internal_bg = 0x7f070015;
	public static final int abc_cab_background_top_material = 0x7f070016;
	public static final int abc_cab_background_top_mtrl_alpha = 0x7f070017;
	public static final int abc_control_background_material = 0x7f070018;
	public static final int abc_dialog_material_background = 0x7f070019;
	public static final int abc_edit_text_material = 0x7f07001a;
	public static final int abc_ic_ab_back_material = 0x7f07001b;
	public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001c;
	public static final int abc_ic_clear_material = 0x7f07001d;
	public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f07001e;
	public static final int abc_ic_go_search_api_material = 0x7f07001f;
	public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070020;
	public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070021;
	public static final int abc_ic_menu_overflow_material = 0x7f070022;
	public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070023;
	public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070024;
	public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070025;
	public static final int abc_ic_search_api_material = 0x7f070026;
	public static final int abc_ic_voice_search_api_material = 0x7f070027;
	public static final int abc_item_background_holo_dark = 0x7f070028;
	public static final int abc_item_background_holo_light = 0x7f070029;
	public static final int abc_list_divider_material = 0x7f07002a;
	public static final int abc_list_divider_mtrl_alpha = 0x7f07002b;
	public static final int abc_list_focused_holo = 0x7f07002c;
	public static final int abc_list_longpressed_holo = 0x7f07002d;
	public static final int abc_list_pressed_holo_dark = 0x7f07002e;
	public static final int abc_list_pressed_holo_light = 0x7f07002f;
	public static final int abc_list_selector_background_transition_holo_dark = 0x7f070030;
	public static final int abc_list_selector_background_transition_holo_light = 0x7f070031;
	public static final int abc_list_selector_disabled_holo_dark = 0x7f070032;
	public static final int abc_list_selector_disabled_holo_light = 0x7f070033;
	public static final int abc_list_selector_holo_dark = 0x7f070034;
	public static final int abc_list_selector_holo_light = 0x7f070035;
	public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f070036;
	public static final int abc_popup_background_mtrl_mult = 0x7f070037;
	public static final int abc_ratingbar_indicator_material = 0x7f070038;
	public static final int abc_ratingbar_material = 0x7f070039;
	public static final int abc_ratingbar_small_material = 0x7f07003a;
	public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f07003b;
	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f07003c;
	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f07003d;
	public static final int abc_scrubber_primary_mtrl_alpha = 0x7f07003e;
	public static final int abc_scrubber_track_mtrl_alpha = 0x7f07003f;
	public static final int abc_seekbar_thumb_material = 0x7f070040;
	public static final int abc_seekbar_tick_mark_material = 0x7f070041;
	public static final int abc_seekbar_track_material = 0x7f070042;
	public static final int abc_spinner_mtrl_am_alpha = 0x7f070043;
	public static final int abc_spinner_textfield_background_material = 0x7f070044;
	public static final int abc_star_black_48dp = 0x7f070045;
	public static final int abc_star_half_black_48dp = 0x7f070046;
	public static final int abc_switch_thumb_material = 0x7f070047;
	public static final int abc_switch_track_mtrl_alpha = 0x7f070048;
	public static final int abc_tab_indicator_material = 0x7f070049;
	public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004a;
	public static final int abc_text_cursor_material = 0x7f07004b;
	public static final int abc_text_select_handle_left_mtrl = 0x7f07004c;
	public static final int abc_text_select_handle_middle_mtrl = 0x7f07004d;
	public static final int abc_text_select_handle_right_mtrl = 0x7f07004e;
	public static final int abc_textfield_activated_mtrl_alpha = 0x7f07004f;
	public static final int abc_textfield_default_mtrl_alpha = 0x7f070050;
	public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070051;
	public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070052;
	public static final int abc_textfield_search_material = 0x7f070053;
	public static final int abc_vector_test = 0x7f070054;
	/**
	 * The jump from 0x7f070054 just above to 0x7f070085 here is 0x31, or 49 entries, so the IDs
	 * are not contiguous and no code may find a drawable by adding an offset to a neighbouring
	 * constant.
	 */
	public static final int avd_hide_password = 0x7f070085;
	public static final int avd_show_password = 0x7f070086;
	/**
	 * Fields are listed by name and their IDs rise in the same order, yet gaps still occur;
	 * bg_btn_back is 0x...99 while the next field starts at 0x...9b, skipping one index.
	 */
	public static final int bg_btn_back = 0x7f070099;
	public static final int bg_btn_back_normal = 0x7f07009b;
	public static final int bg_btn_back_pressed = 0x7f07009c;
	/**
	 * Each of these checkbox and radio names has its own ID, so a static state drawable and the
	 * animation between states are looked up separately by whichever code draws the transition.
	 */
	public static final int btn_checkbox_checked_mtrl = 0x7f0700b3;
	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0700b4;
	public static final int btn_checkbox_unchecked_mtrl = 0x7f0700b5;
	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0700b6;
	public static final int btn_radio_off_mtrl = 0x7f0700b7;
	public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0700b8;
	public static final int btn_radio_on_mtrl = 0x7f0700b9;
	public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0700ba;
	/**
	 * From here the entry indices pass 0x100, which only changes the low 16 bits; the 0x7f07
	 * prefix stays the same, so a check on the top two bytes still tells these IDs apart from
	 * other resource types.
	 */
	public static final int common_button_default_wrapper_bg = 0x7f07010d;
	public static final int common_button_select_green = 0x7f07010e;
	public static final int design_fab_background = 0x7f070148;
	public static final int design_ic_visibility = 0x7f070149;
	public static final int design_ic_visibility_off = 0x7f07014a;
	public static final int design_password_eye = 0x7f07014b;
	public static final int design_snackbar_background = 0x7f07014c;
	/**
	 * A plain name such as error is only unique inside this type; an ID for the same name under
	 * another resource type would carry a different type byte, so the value here must only be
	 * passed where a drawable is expected.
	 */
	public static final int error = 0x7f07015b;
	public static final int float_window_clear_result_bg_layer = 0x7f070166;
	public static final int ic_clock_black_24dp = 0x7f070192;
	public static final int ic_keyboard_black_24dp = 0x7f070195;
	public static final int ic_mtrl_checked_circle = 0x7f070197;
	public static final int ic_mtrl_chip_checked_black = 0x7f070198;
	public static final int ic_mtrl_chip_checked_circle = 0x7f070199;
	public static final int ic_mtrl_chip_close_circle = 0x7f07019a;
	public static final int icon_notification_close = 0x7f0701e9;
	/**
	 * The entry index jumps to 0x04d6 here, far past its neighbours, which again shows the values
	 * come from a shared resource table and cannot be predicted from their position in this list.
	 */
	public static final int loading = 0x7f0704d6;
	public static final int material_cursor_drawable = 0x7f070512;
	public static final int material_ic_calendar_black_24dp = 0x7f070513;
	public static final int material_ic_clear_black_24dp = 0x7f070514;
	public static final int material_ic_edit_black_24dp = 0x7f070515;
	public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f070516;
	public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f070517;
	public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f070518;
	public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f070519;
	public static final int material_ic_menu_arrow_down_black_24dp = 0x7f07051a;
	public static final int material_ic_menu_arrow_up_black_24dp = 0x7f07051b;
	public static final int mtrl_dialog_background = 0x7f070568;
	public static final int mtrl_dropdown_arrow = 0x7f070569;
	public static final int mtrl_ic_arrow_drop_down = 0x7f07056a;
	public static final int mtrl_ic_arrow_drop_up = 0x7f07056b;
	public static final int mtrl_ic_cancel = 0x7f07056c;
	public static final int mtrl_ic_error = 0x7f07056d;
	public static final int mtrl_navigation_bar_item_background = 0x7f07056e;
	public static final int mtrl_popupmenu_background = 0x7f07056f;
	public static final int mtrl_popupmenu_background_dark = 0x7f070570;
	public static final int mtrl_tabs_default_indicator = 0x7f070571;
	public static final int navigation_empty_icon = 0x7f070572;
	public static final int notification_action_background = 0x7f070583;
	public static final int notification_bg = 0x7f070584;
	public static final int notification_bg_low = 0x7f070585;
	public static final int notification_bg_low_normal = 0x7f070586;
	public static final int notification_bg_low_pressed = 0x7f070587;
	public static final int notification_bg_normal = 0x7f070588;
	public static final int notification_bg_normal_pressed = 0x7f070589;
	public static final int notification_icon_background = 0x7f07058a;
	/**
	 * Here the index goes from 0x58a on the line above to 0x58c, so notification_template_icon_bg
	 * does not directly follow notification_icon_background in the table even though they sit next
	 * to each other in this list.
	 */
	public static final int notification_template_icon_bg = 0x7f07058c;
	public static final int notification_template_icon_low_bg = 0x7f07058d;
	public static final int notification_tile_bg = 0x7f07058e;
	public static final int notify_panel_notification_icon_bg = 0x7f07058f;
	public static final int permission_req_btn_bg = 0x7f07059c;
	public static final int permission_request_dialog_pic = 0x7f07059d;
	public static final int push_pure_close = 0x7f0705b6;
	/**
	 * Like every field here this is a 32-bit int well inside the positive range, so it can be
	 * stored, compared and passed as a key without any sign or overflow handling.
	 */
	public static final int stat_sys_third_app_notify = 0x7f070640;
	public static final int test_custom_background = 0x7f070644;
	public static final int tooltip_frame_dark = 0x7f070652;
	/**
	 * The last and largest ID, 0x7f070653, is still below 0x7f080000, so every field in this class
	 * stays within the one type byte 0x07.
	 */
	public static final int tooltip_frame_light = 0x7f070653;
}
