/*
 * Holds a fixed table of 1440 named int constants and computes nothing at run time. The values
 * start at 0x7f090000 and rise by one per declaration, in the order the names sort by character
 * code with case kept, so each value equals that base plus the name's zero-based position in the
 * list. The class has no state, no methods and no instances, and callers read its fields
 * statically. Each field is a compile-time constant, so the compiler copies its number into any
 * class that uses it, and any change here reaches those classes only when they are rebuilt.
 */
package com.evrano.sanaig;

/**
 * Being final and having only a private constructor, the class can't be subclassed or
 * instantiated, so it serves purely as a namespace for the constants. Since each field is a static
 * final int with a literal initializer, it is a constant expression. That lets it appear as a
 * switch case label or an annotation value, where an ordinary variable would be rejected.
 */
public final class R$id {
  /**
   * Lowest value in the table, at offset zero. It is 2131296256 in decimal, which is what a log
   * prints when it formats one of these ints without hex. Every value here sits below 0x80000000,
   * so none sets the int sign bit and all of them print as positive numbers.
   */
  public static final int ALT = 0x7f090000;

  /**
   * The upper-case names come first because the sort compares raw character codes. Capital letters
   * (0x41–0x5A) rank below the underscore (0x5F), and the underscore ranks below lower-case
   * letters (0x61–0x7A). So BOTTOM_END at offset 1 precedes every lower-case name.
   */
  public static final int BOTTOM_END = 0x7f090001;

  public static final int BOTTOM_START = 0x7f090002;

  /**
   * Backward (offset 3) follows BOTTOM_START (offset 2) even though a case-blind sort would put
   * "Backward" first. The second characters are compared as codes, and 'O' (0x4F) is below 'a'
   * (0x61). Don't expect dictionary order when searching for a name by eye.
   */
  public static final int Backward = 0x7f090003;

  /**
   * The four BaseQuickAdapter_ names fill offsets 4 to 7 in a row. Within them, "databinding"
   * precedes "dragging" because 'a' < 'r' at the second character. A new name that sorted between
   * any two of them would push every later value up by one.
   */
  public static final int BaseQuickAdapter_databinding_support = 0x7f090004;

  public static final int BaseQuickAdapter_dragging_support = 0x7f090005;

  public static final int BaseQuickAdapter_swiping_support = 0x7f090006;

  public static final int BaseQuickAdapter_viewholder_support = 0x7f090007;

  /**
   * CTRL sits at offset 8, after the whole B block. Because values follow sorted position, two
   * neighbours always differ by exactly one, and a gap would show only if a declaration were
   * removed without renumbering.
   */
  public static final int CTRL = 0x7f090008;

  public static final int FUNCTION = 0x7f090009;

  /**
   * FixedBehind (0x0a) and FixedFront (0x0b) share the prefix "Fixed" and split on 'B' versus 'F'.
   * Forward (0x0c) follows because 'i' (0x69) < 'o' (0x6F) at the second character.
   */
  public static final int FixedBehind = 0x7f09000a;

  public static final int FixedFront = 0x7f09000b;

  public static final int Forward = 0x7f09000c;

  /**
   * META (0x0d) precedes MatchLayout (0x0e): at the second character 'E' (0x45) is below 'a'
   * (0x61). Upper-case spellings therefore come ahead of mixed-case ones with the same first
   * letter.
   */
  public static final int META = 0x7f09000d;

  public static final int MatchLayout = 0x7f09000e;

  public static final int NO_DEBUG = 0x7f09000f;

  /**
   * SHIFT (0x10) and the three SHOW_ names (0x11–0x13) order by their third character, 'I' < 'O'.
   * Among the SHOW_ names, "ALL" < "PATH" < "PROGRESS" because 'A' < 'P' and then 'A' < 'R'.
   */
  public static final int SHIFT = 0x7f090010;

  public static final int SHOW_ALL = 0x7f090011;

  public static final int SHOW_PATH = 0x7f090012;

  public static final int SHOW_PROGRESS = 0x7f090013;

  public static final int SYM = 0x7f090014;

  /**
   * Scale (0x15) comes after SYM (0x14) but before TOP_END (0x16). At the second character 'c'
   * (0x63) is above 'Y' (0x59), yet the first letter 'S' still keeps it ahead of every 'T' name.
   */
  public static final int Scale = 0x7f090015;

  public static final int TOP_END = 0x7f090016;

  public static final int TOP_START = 0x7f090017;

  /**
   * Translate (0x18) follows TOP_START (0x17) because 'O' (0x4F) < 'r' (0x72). It closes the block
   * of names starting with 'T' before the two Z names at 0x19 and 0x1a.
   */
  public static final int Translate = 0x7f090018;

  public static final int ZFACE_FILL = 0x7f090019;

  public static final int ZFACE_STROKE = 0x7f09001a;

  /**
   * The only name that begins with an underscore, at offset 0x1b (27). It falls between the 27
   * capitalized names (offsets 0 to 26) and the lower-case names starting at accelerate (0x1c).
   * That matches the underscore's code sitting between the two letter ranges.
   */
  public static final int _ll_temp = 0x7f09001b;

  public static final int accelerate = 0x7f09001c;

  /**
   * First of the lower-case names that start with 'a'. Its value 0x7f09001d is base plus 29, and
   * the lower-case section then runs unbroken to the last constant at offset 0x59f.
   */
  public static final int accessibility_action_clickable_span = 0x7f09001d;

  /**
   * The 32 accessibility_custom_action_ suffixes are compared as text, not as numbers. So _0 is
   * 0x1e, _1 is 0x1f, then _10 through _19 fill 0x20–0x29, and _2 lands at 0x2a. Adding n to the
   * _0 value does not give suffix n: 0x7f09001e + 2 is 0x7f090020, which is the value of _10, not
   * _2.
   */
  public static final int accessibility_custom_action_0 = 0x7f09001e;

  public static final int accessibility_custom_action_1 = 0x7f09001f;

  public static final int accessibility_custom_action_10 = 0x7f090020;

  public static final int accessibility_custom_action_11 = 0x7f090021;

  public static final int accessibility_custom_action_12 = 0x7f090022;

  public static final int accessibility_custom_action_13 = 0x7f090023;

  public static final int accessibility_custom_action_14 = 0x7f090024;

  public static final int accessibility_custom_action_15 = 0x7f090025;

  public static final int accessibility_custom_action_16 = 0x7f090026;

  public static final int accessibility_custom_action_17 = 0x7f090027;

  public static final int accessibility_custom_action_18 = 0x7f090028;

  public static final int accessibility_custom_action_19 = 0x7f090029;

  /**
   * Suffix _2 is placed after _19 because its text "2" is greater than "19" at the first
   * character. _20 to _29 follow at 0x2b–0x34, then _3 at 0x35 repeats the pattern.
   */
  public static final int accessibility_custom_action_2 = 0x7f09002a;

  public static final int accessibility_custom_action_20 = 0x7f09002b;

  public static final int accessibility_custom_action_21 = 0x7f09002c;

  public static final int accessibility_custom_action_22 = 0x7f09002d;

  public static final int accessibility_custom_action_23 = 0x7f09002e;

  public static final int accessibility_custom_action_24 = 0x7f09002f;

  public static final int accessibility_custom_action_25 = 0x7f090030;

  public static final int accessibility_custom_action_26 = 0x7f090031;

  public static final int accessibility_custom_action_27 = 0x7f090032;

  public static final int accessibility_custom_action_28 = 0x7f090033;

  public static final int accessibility_custom_action_29 = 0x7f090034;

  public static final int accessibility_custom_action_3 = 0x7f090035;

  /**
   * _30 and _31 take 0x36 and 0x37 and are the only two-digit suffixes starting with '3'. _4
   * through _9 then take single slots 0x38–0x3d, ending the group 31 past the _0 value.
   */
  public static final int accessibility_custom_action_30 = 0x7f090036;

  public static final int accessibility_custom_action_31 = 0x7f090037;

  public static final int accessibility_custom_action_4 = 0x7f090038;

  public static final int accessibility_custom_action_5 = 0x7f090039;

  public static final int accessibility_custom_action_6 = 0x7f09003a;

  public static final int accessibility_custom_action_7 = 0x7f09003b;

  public static final int accessibility_custom_action_8 = 0x7f09003c;

  public static final int accessibility_custom_action_9 = 0x7f09003d;

  /**
   * account_log (0x3e) follows the accessibility group because at the third character 'c' matches
   * and at the fourth 'o' (0x6F) is above 'e' (0x65). Everything starting with "acc" is kept
   * together this way.
   */
  public static final int account_log = 0x7f09003e;

  /**
   * action (0x3f) is a prefix of the next names and therefore sorts first. A shorter string that
   * fully matches the start of a longer one ranks lower.
   */
  public static final int action = 0x7f09003f;

  /**
   * action0 (0x40) comes before action_bar (0x41) because the digit '0' (0x30) is below the
   * underscore (0x5F). Digits sort ahead of both the underscore and the letters.
   */
  public static final int action0 = 0x7f090040;

  public static final int action_bar = 0x7f090041;

  public static final int action_bar_activity_content = 0x7f090042;

  public static final int action_bar_container = 0x7f090043;

  public static final int action_bar_right_clickable_textview = 0x7f090044;

  public static final int action_bar_root = 0x7f090045;

  public static final int action_bar_spinner = 0x7f090046;

  public static final int action_bar_subtitle = 0x7f090047;

  public static final int action_bar_title = 0x7f090048;

  public static final int action_container = 0x7f090049;

  public static final int action_context_bar = 0x7f09004a;

  public static final int action_divider = 0x7f09004b;

  public static final int action_image = 0x7f09004c;

  public static final int action_menu_divider = 0x7f09004d;

  public static final int action_menu_presenter = 0x7f09004e;

  public static final int action_mode_bar = 0x7f09004f;

  public static final int action_mode_bar_stub = 0x7f090050;

  public static final int action_mode_close_button = 0x7f090051;

  public static final int action_search = 0x7f090052;

  public static final int action_text = 0x7f090053;

  /**
   * actionbar_menu (0x54) follows action_text (0x53). At the seventh character the underscore
   * (0x5F) is below 'b' (0x62), so every action_ name precedes every actionb name.
   */
  public static final int actionbar_menu = 0x7f090054;

  /**
   * actions (0x55), actionsLayout (0x56) and actions_page_indicator (0x57) show the camelCase and
   * underscore split. 'L' (0x4C) sorts under '_' (0x5F), so the camelCase continuation comes
   * first.
   */
  public static final int actions = 0x7f090055;

  public static final int actionsLayout = 0x7f090056;

  public static final int actions_page_indicator = 0x7f090057;

  public static final int activity_chooser_view_content = 0x7f090058;

  /**
   * add (0x59) and add_btn (0x5a) sit next to each other since the shorter name is a prefix of the
   * longer. Inserting a name such as one starting "add" plus a capital letter would go between
   * them and shift add_btn and everything after it.
   */
  public static final int add = 0x7f090059;

  public static final int add_btn = 0x7f09005a;

  public static final int alertTitle = 0x7f09005b;

  public static final int aligned = 0x7f09005c;

  /**
   * all (0x5d), allsize_textview (0x5e) and always (0x5f) order on the fourth character. The bare
   * "all" ends first, then 's' in "allsize" against 'w' in "always".
   */
  public static final int all = 0x7f09005d;

  public static final int allsize_textview = 0x7f09005e;

  public static final int always = 0x7f09005f;

  public static final int animateToEnd = 0x7f090060;

  public static final int animateToStart = 0x7f090061;

  public static final int animation_view_left = 0x7f090062;

  public static final int animation_view_right = 0x7f090063;

  public static final int announce_content = 0x7f090064;

  public static final int announce_create_time = 0x7f090065;

  public static final int announce_title = 0x7f090066;

  public static final int app_bar_layout = 0x7f090067;

  public static final int appsize_textview = 0x7f090068;

  public static final int asConfigured = 0x7f090069;

  public static final int async = 0x7f09006a;

  public static final int attachPopupContainer = 0x7f09006b;

  public static final int audio_group = 0x7f09006c;

  public static final int audio_panel = 0x7f09006d;

  public static final int audio_press_button = 0x7f09006e;

  public static final int audio_rec_desc = 0x7f09006f;

  /**
   * auto (0x70) heads a run of four: autoComplete, autoCompleteToEnd and autoCompleteToStart take
   * 0x71–0x73. automatic is at 0x74 because 'C' (0x43) is below 'm' (0x6D) at the fifth character.
   */
  public static final int auto = 0x7f090070;

  public static final int autoComplete = 0x7f090071;

  public static final int autoCompleteToEnd = 0x7f090072;

  public static final int autoCompleteToStart = 0x7f090073;

  public static final int automatic = 0x7f090074;

  public static final int av_container = 0x7f090075;

  public static final int av_gift_tab_dot = 0x7f090076;

  public static final int av_gift_view_pager = 0x7f090077;

  public static final int avatar_list = 0x7f090078;

  /**
   * back (0x79) and background (0x7a) are adjacent because one is a prefix of the other. barrier
   * (0x7b) follows since 'r' > 'c' at the third character.
   */
  public static final int back = 0x7f090079;

  public static final int background = 0x7f09007a;

  public static final int barrier = 0x7f09007b;

  public static final int baseline = 0x7f09007c;

  /**
   * The beauty_box_ names run from 0x7d to 0x9e, which is 34 consecutive values. A range check
   * such as value >= 0x7f09007d && value <= 0x7f09009e would match exactly this prefix group as it
   * stands, but would silently change membership once any name is added or removed inside or
   * around the range.
   */
  public static final int beauty_box_blur_level = 0x7f09007d;

  public static final int beauty_box_canthus = 0x7f09007e;

  public static final int beauty_box_cheek_narrow = 0x7f09007f;

  public static final int beauty_box_cheek_small = 0x7f090080;

  public static final int beauty_box_cheek_thinning = 0x7f090081;

  public static final int beauty_box_cheek_v = 0x7f090082;

  public static final int beauty_box_cheekbones = 0x7f090083;

  public static final int beauty_box_color_level = 0x7f090084;

  public static final int beauty_box_eye_bright = 0x7f090085;

  public static final int beauty_box_eye_circle = 0x7f090086;

  public static final int beauty_box_eye_enlarge = 0x7f090087;

  public static final int beauty_box_eye_rotate = 0x7f090088;

  public static final int beauty_box_eye_space = 0x7f090089;

  public static final int beauty_box_img = 0x7f09008a;

  public static final int beauty_box_intensity_chin = 0x7f09008b;

  public static final int beauty_box_intensity_forehead = 0x7f09008c;

  public static final int beauty_box_intensity_mouth = 0x7f09008d;

  public static final int beauty_box_intensity_nose = 0x7f09008e;

  public static final int beauty_box_long_nose = 0x7f09008f;

  public static final int beauty_box_lower_jaw = 0x7f090090;

  public static final int beauty_box_nasolabial = 0x7f090091;

  public static final int beauty_box_philtrum = 0x7f090092;

  public static final int beauty_box_pouch = 0x7f090093;

  public static final int beauty_box_red_level = 0x7f090094;

  public static final int beauty_box_sharpen = 0x7f090095;

  public static final int beauty_box_smile = 0x7f090096;

  /**
   * beauty_box_style_1 to _6 occupy 0x97–0x9c in numeric order only because each suffix is a
   * single digit. A seventh-through-ninth would continue the run, but a _10 would sort right after
   * _1 and push _2 and later ones up.
   */
  public static final int beauty_box_style_1 = 0x7f090097;

  public static final int beauty_box_style_2 = 0x7f090098;

  public static final int beauty_box_style_3 = 0x7f090099;

  public static final int beauty_box_style_4 = 0x7f09009a;

  public static final int beauty_box_style_5 = 0x7f09009b;

  public static final int beauty_box_style_6 = 0x7f09009c;

  public static final int beauty_box_text = 0x7f09009d;

  public static final int beauty_box_tooth_whiten = 0x7f09009e;

  /**
   * beauty_group_ names (0x9f–0xa1) come after every beauty_box_ name because 'g' (0x67) is above
   * 'b' (0x62) after the shared "beauty_". Likewise beauty_radio_ (0xa2–0xa6) follows on 'r'.
   */
  public static final int beauty_group_face_shape = 0x7f09009f;

  public static final int beauty_group_skin_beauty = 0x7f0900a0;

  public static final int beauty_group_style = 0x7f0900a1;

  public static final int beauty_radio_face_shape = 0x7f0900a2;

  public static final int beauty_radio_filter = 0x7f0900a3;

  public static final int beauty_radio_group = 0x7f0900a4;

  public static final int beauty_radio_skin_beauty = 0x7f0900a5;

  public static final int beauty_radio_style = 0x7f0900a6;

  public static final int beauty_seek_bar = 0x7f0900a7;

  public static final int beauty_setting = 0x7f0900a8;

  /**
   * beginOnFirstDraw (0xa9) and beginning (0xaa) diverge at the sixth character, where 'O' (0x4F)
   * sorts below 'n' (0x6E).
   */
  public static final int beginOnFirstDraw = 0x7f0900a9;

  public static final int beginning = 0x7f0900aa;

  public static final int bg_header = 0x7f0900ab;

  public static final int bg_item = 0x7f0900ac;

  public static final int bg_popup_header = 0x7f0900ad;

  public static final int bg_read_pack = 0x7f0900ae;

  public static final int bg_top = 0x7f0900af;

  public static final int blocking = 0x7f0900b0;

  /**
   * bottom (0xb1) precedes bottomLine (0xb2), bottomPopupContainer (0xb3) and then the bottom_
   * names (0xb4–0xb6). This follows the prefix-first rule, then capitals, then the underscore.
   */
  public static final int bottom = 0x7f0900b1;

  public static final int bottomLine = 0x7f0900b2;

  public static final int bottomPopupContainer = 0x7f0900b3;

  public static final int bottom_bar = 0x7f0900b4;

  public static final int bottom_barrier = 0x7f0900b5;

  public static final int bottom_line = 0x7f0900b6;

  public static final int bounce = 0x7f0900b7;

  /**
   * The btn names split the same way. The capitalized continuations btnAlSelected through
   * btnSubmit fill 0xb8–0xbd, ahead of btn_back through btn_ok at 0xbe–0xc1, since 'A' to 'S' all
   * fall below '_'.
   */
  public static final int btnAlSelected = 0x7f0900b8;

  public static final int btnCancel = 0x7f0900b9;

  public static final int btnCheck = 0x7f0900ba;

  public static final int btnOk = 0x7f0900bb;

  public static final int btnSelect = 0x7f0900bc;

  public static final int btnSubmit = 0x7f0900bd;

  public static final int btn_back = 0x7f0900be;

  public static final int btn_cancel = 0x7f0900bf;

  public static final int btn_commit = 0x7f0900c0;

  public static final int btn_ok = 0x7f0900c1;

  /**
   * button (0xc2) follows btn_ok because at the second character 'u' (0x75) is above 't' (0x74).
   * The camelCase buttonAudioMessage through buttonSendMessage then take 0xc3–0xc8 before
   * button_action at 0xc9.
   */
  public static final int button = 0x7f0900c2;

  public static final int buttonAudioMessage = 0x7f0900c3;

  public static final int buttonAvChatMessage = 0x7f0900c4;

  public static final int buttonGiftMessage = 0x7f0900c5;

  public static final int buttonImageMessage = 0x7f0900c6;

  public static final int buttonPanel = 0x7f0900c7;

  public static final int buttonSendMessage = 0x7f0900c8;

  public static final int button_action = 0x7f0900c9;

  /**
   * The button_ names span 0xc9 to 0xe2, 26 values. Their underscore-separated words are compared
   * letter by letter, so button_capture, button_capture_bg and button_capture_wrapper take
   * 0xcf–0xd1 with the bare one first.
   */
  public static final int button_alipay = 0x7f0900ca;

  public static final int button_av_call = 0x7f0900cb;

  public static final int button_back = 0x7f0900cc;

  public static final int button_bind = 0x7f0900cd;

  public static final int button_cancel = 0x7f0900ce;

  public static final int button_capture = 0x7f0900cf;

  public static final int button_capture_bg = 0x7f0900d0;

  public static final int button_capture_wrapper = 0x7f0900d1;

  public static final int button_charge = 0x7f0900d2;

  public static final int button_close = 0x7f0900d3;

  public static final int button_coin_action = 0x7f0900d4;

  public static final int button_done = 0x7f0900d5;

  public static final int button_exchange = 0x7f0900d6;

  public static final int button_finish = 0x7f0900d7;

  public static final int button_goback = 0x7f0900d8;

  public static final int button_hitting = 0x7f0900d9;

  public static final int button_ignore = 0x7f0900da;

  public static final int button_like = 0x7f0900db;

  public static final int button_logout = 0x7f0900dc;

  public static final int button_open_location = 0x7f0900dd;

  public static final int button_pay = 0x7f0900de;

  public static final int button_play_pause = 0x7f0900df;

  public static final int button_real_people = 0x7f0900e0;

  public static final int button_record = 0x7f0900e1;

  public static final int button_wechat = 0x7f0900e2;

  /**
   * cache_measures (0xe3) starts the 'c' block directly after button_wechat (0xe2). First letters
   * strictly partition the lower-case section, so each letter's names form one contiguous range.
   */
  public static final int cache_measures = 0x7f0900e3;

  public static final int camera = 0x7f0900e4;

  /**
   * cameraSurfaceView (0xe5) and cameraView (0xe6) come after camera (0xe4) and before
   * camera_preview (0xe7). Both capitals 'S' and 'V' sort under '_'.
   */
  public static final int cameraSurfaceView = 0x7f0900e5;

  public static final int cameraView = 0x7f0900e6;

  public static final int camera_preview = 0x7f0900e7;

  public static final int camera_tip = 0x7f0900e8;

  public static final int cancel_action = 0x7f0900e9;

  public static final int cancel_bg = 0x7f0900ea;

  public static final int cancel_btn = 0x7f0900eb;

  public static final int cancel_button = 0x7f0900ec;

  public static final int cancel_confirm = 0x7f0900ed;

  public static final int cancel_imageview = 0x7f0900ee;

  public static final int capture_layout = 0x7f0900ef;

  public static final int card_view = 0x7f0900f0;

  public static final int cb_check = 0x7f0900f1;

  public static final int cb_origin = 0x7f0900f2;

  public static final int cb_original = 0x7f0900f3;

  /**
   * center (0xf4) precedes centerPopupContainer (0xf5), then center_horizontal (0xf6) and
   * center_vertical (0xf7). The suffixes after the underscore decide between the last two, 'h' <
   * 'v'.
   */
  public static final int center = 0x7f0900f4;

  public static final int centerPopupContainer = 0x7f0900f5;

  public static final int center_horizontal = 0x7f0900f6;

  public static final int center_vertical = 0x7f0900f7;

  public static final int chain = 0x7f0900f8;

  public static final int chains = 0x7f0900f9;

  public static final int change_sample = 0x7f0900fa;

  public static final int check = 0x7f0900fb;

  public static final int check_view = 0x7f0900fc;

  public static final int checkbox = 0x7f0900fd;

  public static final int checked = 0x7f0900fe;

  /**
   * chip (0xff) is the last value with a low byte below 0x100. chip1 at 0x7f090100 is offset 256,
   * so the low 16 bits are a plain position counter that carries over byte boundaries like any
   * integer.
   */
  public static final int chip = 0x7f0900ff;

  /**
   * chip1 to chip3 (0x100–0x102) come between chip and chip_group (0x103) because the digits sort
   * under the underscore. This is the same digit-before-underscore rule seen earlier with action0.
   */
  public static final int chip1 = 0x7f090100;

  public static final int chip2 = 0x7f090101;

  public static final int chip3 = 0x7f090102;

  public static final int chip_group = 0x7f090103;

  public static final int choose_all = 0x7f090104;

  public static final int choose_item = 0x7f090105;

  public static final int choose_list = 0x7f090106;

  public static final int chronometer = 0x7f090107;

  public static final int circle = 0x7f090108;

  public static final int circle_center = 0x7f090109;

  public static final int cl_bottom_view = 0x7f09010a;

  public static final int cl_style_none = 0x7f09010b;

  public static final int clear_btn = 0x7f09010c;

  public static final int clear_text = 0x7f09010d;

  public static final int clip_horizontal = 0x7f09010e;

  public static final int clip_vertical = 0x7f09010f;

  public static final int clockwise = 0x7f090110;

  public static final int close_toyger_btn = 0x7f090111;

  /**
   * collapseActionView (0x112) lands after clockwise (0x110) and close_toyger_btn (0x111) because
   * 'o' (0x6F) is above 'l' (0x6C) at the second character. The comm_alert_ names follow at 0x113.
   */
  public static final int collapseActionView = 0x7f090112;

  public static final int comm_alert_button_1 = 0x7f090113;

  public static final int comm_alert_button_2 = 0x7f090114;

  public static final int comm_alert_cancel = 0x7f090115;

  public static final int comm_alert_confirm = 0x7f090116;

  /**
   * comm_alert_confirm1 (0x117) follows comm_alert_confirm (0x116), since a name always follows
   * its own prefix. It precedes comm_alert_message_text because 'c' < 'm' at the eleventh
   * character.
   */
  public static final int comm_alert_confirm1 = 0x7f090117;

  public static final int comm_alert_message_text = 0x7f090118;

  public static final int comm_alert_title_text = 0x7f090119;

  public static final int compatible = 0x7f09011a;

  public static final int confirm = 0x7f09011b;

  public static final int confirm_button = 0x7f09011c;

  /**
   * contactCountText (0x11d) comes before contact_fragment_container (0x11e). contactsLayout
   * (0x126) comes after every contact_ name because 's' (0x73) is above '_' (0x5F), which lands it
   * after the underscore group even though it is camelCase.
   */
  public static final int contactCountText = 0x7f09011d;

  public static final int contact_fragment_container = 0x7f09011e;

  public static final int contact_list_view = 0x7f09011f;

  public static final int contact_loading_frame = 0x7f090120;

  public static final int contact_select_area = 0x7f090121;

  public static final int contact_select_area_grid = 0x7f090122;

  public static final int contact_select_area_head = 0x7f090123;

  public static final int contact_select_area_image = 0x7f090124;

  public static final int contact_select_back = 0x7f090125;

  public static final int contactsLayout = 0x7f090126;

  public static final int contacts_item_desc = 0x7f090127;

  public static final int contacts_item_head = 0x7f090128;

  public static final int contacts_item_name = 0x7f090129;

  public static final int contacts_item_name_layout = 0x7f09012a;

  public static final int contacts_item_time = 0x7f09012b;

  /**
   * container (0x12c), content (0x12d) and contentPanel (0x12e) show ordering inside a shared
   * "cont" stem. 'a' < 'e' at the fifth character, then the prefix rule and 'P' < '_' for
   * content_container at 0x12f.
   */
  public static final int container = 0x7f09012c;

  public static final int content = 0x7f09012d;

  public static final int contentPanel = 0x7f09012e;

  public static final int content_container = 0x7f09012f;

  public static final int content_layout = 0x7f090130;

  public static final int content_textview = 0x7f090131;

  public static final int contiguous = 0x7f090132;

  public static final int control_download_btn = 0x7f090133;

  public static final int control_recycler_img = 0x7f090134;

  public static final int control_recycler_text = 0x7f090135;

  public static final int controls_shadow = 0x7f090136;

  public static final int controls_wrapper = 0x7f090137;

  public static final int coordinator = 0x7f090138;

  public static final int cos = 0x7f090139;

  public static final int counterclockwise = 0x7f09013a;

  public static final int cropable_image_view = 0x7f09013b;

  public static final int custom = 0x7f09013c;

  public static final int customPanel = 0x7f09013d;

  public static final int customView = 0x7f09013e;

  public static final int custom_dialog_text_view = 0x7f09013f;

  public static final int custom_loading = 0x7f090140;

  public static final int cut = 0x7f090141;

  /**
   * cv_crop_image (0x142) ends the 'c' names and dark (0x143) opens 'd'. The 'c' block therefore
   * spans 0xe3 to 0x142, 96 values.
   */
  public static final int cv_crop_image = 0x7f090142;

  public static final int dark = 0x7f090143;

  public static final int dataBinding = 0x7f090144;

  public static final int data_list = 0x7f090145;

  public static final int date_picker_actions = 0x7f090146;

  public static final int date_tip = 0x7f090147;

  public static final int day = 0x7f090148;

  public static final int decelerate = 0x7f090149;

  /**
   * decelerate (0x149) and decelerateAndComplete (0x14a) follow the prefix-first rule, and
   * decor_content_parent (0x14b) comes next because 'o' > 'e' at the fourth character.
   */
  public static final int decelerateAndComplete = 0x7f09014a;

  public static final int decor_content_parent = 0x7f09014b;

  public static final int default_activity_button = 0x7f09014c;

  public static final int delete = 0x7f09014d;

  public static final int delete_btn = 0x7f09014e;

  public static final int delete_tips = 0x7f09014f;

  public static final int deltaRelative = 0x7f090150;

  public static final int dependency_ordering = 0x7f090151;

  public static final int design_bottom_sheet = 0x7f090152;

  public static final int design_menu_item_action_area = 0x7f090153;

  public static final int design_menu_item_action_area_stub = 0x7f090154;

  public static final int design_menu_item_text = 0x7f090155;

  public static final int design_navigation_view = 0x7f090156;

  public static final int dialog_button = 0x7f090157;

  public static final int dimensions = 0x7f090158;

  public static final int direct = 0x7f090159;

  public static final int disableHome = 0x7f09015a;

  public static final int disablePostScroll = 0x7f09015b;

  public static final int disableScroll = 0x7f09015c;

  public static final int discussion_name = 0x7f09015d;

  public static final int disjoint = 0x7f09015e;

  public static final int divider = 0x7f09015f;

  public static final int divider_line = 0x7f090160;

  /**
   * downloadProgressBackground through downloadProgressText (0x161–0x163) precede
   * download_info_progress (0x164). 'P' sorts under '_', so the camelCase family stays together
   * ahead of the underscore one.
   */
  public static final int downloadProgressBackground = 0x7f090161;

  public static final int downloadProgressForeground = 0x7f090162;

  public static final int downloadProgressText = 0x7f090163;

  public static final int download_info_progress = 0x7f090164;

  /**
   * dragDown to dragUp (0x165–0x16a) sort by their capital letter: 'D' < 'E' < 'L' < 'R' < 'S' <
   * 'U'. The sort runs on the codes, not on what the words mean.
   */
  public static final int dragDown = 0x7f090165;

  public static final int dragEnd = 0x7f090166;

  public static final int dragLeft = 0x7f090167;

  public static final int dragRight = 0x7f090168;

  public static final int dragStart = 0x7f090169;

  public static final int dragUp = 0x7f09016a;

  public static final int drawerContentContainer = 0x7f09016b;

  public static final int drawerLayout = 0x7f09016c;

  public static final int dropdown_menu = 0x7f09016d;

  public static final int easeIn = 0x7f09016e;

  public static final int easeInOut = 0x7f09016f;

  public static final int easeOut = 0x7f090170;

  /**
   * The easy_ names fill 0x171–0x17e, 14 values. easy_alert_ precedes easy_dialog_ and easy_edit_
   * on 'a' < 'd' < 'e', and easy_progress_ ends the group on 'p'.
   */
  public static final int easy_alert_dialog_edit_text = 0x7f090171;

  public static final int easy_alert_dialog_layout = 0x7f090172;

  public static final int easy_dialog_btn_divide_view = 0x7f090173;

  public static final int easy_dialog_list_view = 0x7f090174;

  public static final int easy_dialog_message_2 = 0x7f090175;

  public static final int easy_dialog_message_text_view = 0x7f090176;

  public static final int easy_dialog_negative_btn = 0x7f090177;

  public static final int easy_dialog_positive_btn = 0x7f090178;

  public static final int easy_dialog_title_button = 0x7f090179;

  public static final int easy_dialog_title_text_view = 0x7f09017a;

  public static final int easy_dialog_title_view = 0x7f09017b;

  public static final int easy_edit_dialog_root = 0x7f09017c;

  public static final int easy_progress_bar = 0x7f09017d;

  public static final int easy_progress_dialog_message = 0x7f09017e;

  /**
   * editTextMessage (0x17f) precedes edit_btn (0x180) on 'T' < '_'. The edit_text family then
   * orders edit_text (0x182) before edit_text_count and edit_text_length.
   */
  public static final int editTextMessage = 0x7f09017f;

  public static final int edit_btn = 0x7f090180;

  public static final int edit_query = 0x7f090181;

  public static final int edit_text = 0x7f090182;

  public static final int edit_text_count = 0x7f090183;

  public static final int edit_text_length = 0x7f090184;

  public static final int elastic = 0x7f090185;

  public static final int emoj_tab_view = 0x7f090186;

  public static final int emoj_tab_view_container = 0x7f090187;

  public static final int emojiLayout = 0x7f090188;

  public static final int emoji_button = 0x7f090189;

  public static final int emoticon_picker_view = 0x7f09018a;

  public static final int emptyBg = 0x7f09018b;

  public static final int emptyBg1 = 0x7f09018c;

  public static final int enable_service_text = 0x7f09018d;

  /**
   * end (0x18e), endToStart (0x18f) and end_padder (0x190) follow prefix, then capital, then
   * underscore. enterAlways (0x191) comes next since 't' > 'd' at the third character.
   */
  public static final int end = 0x7f09018e;

  public static final int endToStart = 0x7f09018f;

  public static final int end_padder = 0x7f090190;

  public static final int enterAlways = 0x7f090191;

  public static final int enterAlwaysCollapsed = 0x7f090192;

  /**
   * et_input through et_username (0x193–0x197) sort by the letters after "et_": 'i' < 'l' < 'p' <
   * 'u'. et_lat (0x194) precedes et_lng (0x195) since 'a' < 'n'.
   */
  public static final int et_input = 0x7f090193;

  public static final int et_lat = 0x7f090194;

  public static final int et_lng = 0x7f090195;

  public static final int et_phonenumber = 0x7f090196;

  public static final int et_username = 0x7f090197;

  public static final int exitUntilCollapsed = 0x7f090198;

  public static final int expand_activities_button = 0x7f090199;

  public static final int expanded_menu = 0x7f09019a;

  public static final int faceAvatar = 0x7f09019b;

  public static final int fade = 0x7f09019c;

  /**
   * fill (0x19d), fillCenter, fillEnd and fillStart (0x19e–0x1a0) precede fill_horizontal and
   * fill_vertical (0x1a1–0x1a2). filled (0x1a3) comes after them all since 'e' (0x65) is above
   * '_'.
   */
  public static final int fill = 0x7f09019d;

  public static final int fillCenter = 0x7f09019e;

  public static final int fillEnd = 0x7f09019f;

  public static final int fillStart = 0x7f0901a0;

  public static final int fill_horizontal = 0x7f0901a1;

  public static final int fill_vertical = 0x7f0901a2;

  public static final int filled = 0x7f0901a3;

  public static final int filter_recycle_view = 0x7f0901a4;

  public static final int first_image = 0x7f0901a5;

  /**
   * fitCenter, fitEnd, fitStart (0x1a6–0x1a8) and fitToContents (0x1a9) order by capital letter:
   * 'C' < 'E' < 'S' < 'T'.
   */
  public static final int fitCenter = 0x7f0901a6;

  public static final int fitEnd = 0x7f0901a7;

  public static final int fitStart = 0x7f0901a8;

  public static final int fitToContents = 0x7f0901a9;

  public static final int fixed = 0x7f0901aa;

  /**
   * flContainer (0x1ab) precedes fl_error (0x1ac), and the fl_face_ names (0x1ad–0x1af) follow in
   * 'h' < 'k' < 't' order by their fourth word.
   */
  public static final int flContainer = 0x7f0901ab;

  public static final int fl_error = 0x7f0901ac;

  public static final int fl_face_shape_items = 0x7f0901ad;

  public static final int fl_face_skin_items = 0x7f0901ae;

  public static final int fl_face_style_items = 0x7f0901af;

  public static final int fl_inner = 0x7f0901b0;

  public static final int flip = 0x7f0901b1;

  public static final int floating = 0x7f0901b2;

  public static final int fm_robot_link = 0x7f0901b3;

  public static final int folder_list = 0x7f0901b4;

  public static final int footer_bar = 0x7f0901b5;

  public static final int forever = 0x7f0901b6;

  /**
   * fragment_container_view_tag (0x1b7) comes before frameLayout (0x1b8) and frameLayoutHead
   * (0x1b9). At the fourth character 'g' (0x67) is below 'm' (0x6D).
   */
  public static final int fragment_container_view_tag = 0x7f0901b7;

  public static final int frameLayout = 0x7f0901b8;

  public static final int frameLayoutHead = 0x7f0901b9;

  public static final int front = 0x7f0901ba;

  public static final int fu_beauty_control = 0x7f0901bb;

  public static final int fullPopupContainer = 0x7f0901bc;

  public static final int g_camera_switch = 0x7f0901bd;

  public static final int g_speaker = 0x7f0901be;

  public static final int ghost_view = 0x7f0901bf;

  public static final int ghost_view_holder = 0x7f0901c0;

  /**
   * The gift_ names (0x1c1–0x1c7) sort by second word: bottom, container, picker, tab, text, top,
   * view. 'a' < 'e' < 'o' separates tab, text and top.
   */
  public static final int gift_bottom_container = 0x7f0901c1;

  public static final int gift_container = 0x7f0901c2;

  public static final int gift_picker_view = 0x7f0901c3;

  public static final int gift_tab_dot = 0x7f0901c4;

  public static final int gift_text_container = 0x7f0901c5;

  public static final int gift_top_container = 0x7f0901c6;

  public static final int gift_view_pager = 0x7f0901c7;

  public static final int glide_custom_view_target_tag = 0x7f0901c8;

  public static final int gone = 0x7f0901c9;

  public static final int graph = 0x7f0901ca;

  public static final int graph_wrap = 0x7f0901cb;

  public static final int gridview = 0x7f0901cc;

  public static final int group_divider = 0x7f0901cd;

  public static final int grouping = 0x7f0901ce;

  public static final int groups = 0x7f0901cf;

  public static final int guid_web_page = 0x7f0901d0;

  public static final int guideline = 0x7f0901d1;

  /**
   * hardware (0x1d2) opens the 'h' names just after guideline (0x1d1). The 'g' block therefore
   * spans 0x1bd to 0x1d1, 21 values.
   */
  public static final int hardware = 0x7f0901d2;

  public static final int head_layout = 0x7f0901d3;

  public static final int header_title = 0x7f0901d4;

  public static final int height = 0x7f0901d5;

  public static final int hideable = 0x7f0901d6;

  public static final int hms_message_text = 0x7f0901d7;

  public static final int hms_progress_bar = 0x7f0901d8;

  public static final int hms_progress_text = 0x7f0901d9;

  public static final int holder = 0x7f0901da;

  /**
   * home (0x1db) and homeAsUp (0x1dc) follow the prefix rule, and honorRequest (0x1dd) follows on
   * 'n' > 'm'.
   */
  public static final int home = 0x7f0901db;

  public static final int homeAsUp = 0x7f0901dc;

  public static final int honorRequest = 0x7f0901dd;

  public static final int hour = 0x7f0901de;

  /**
   * iOSLoadingView (0x1df) opens the 'i' names ahead of ib_delete (0x1e0). Its second character
   * 'O' (0x4F) is below 'b' (0x62), which puts this capital right after the leading lower-case
   * 'i'.
   */
  public static final int iOSLoadingView = 0x7f0901df;

  public static final int ib_delete = 0x7f0901e0;

  public static final int icon = 0x7f0901e1;

  public static final int icon_group = 0x7f0901e2;

  public static final int id_recycler = 0x7f0901e3;

  public static final int identity_container = 0x7f0901e4;

  public static final int ifRoom = 0x7f0901e5;

  public static final int ignore = 0x7f0901e6;

  public static final int ignoreRequest = 0x7f0901e7;

  /**
   * image (0x1e8), imageButton, imageView, imageViewAdmin, imageViewDeleteTag, imageViewHeader and
   * imageViewOwner (0x1e9–0x1ee) come before image_flash (0x1ef). Inside the imageView family, 'A'
   * < 'D' < 'H' < 'O' sets the order.
   */
  public static final int image = 0x7f0901e8;

  public static final int imageButton = 0x7f0901e9;

  public static final int imageView = 0x7f0901ea;

  public static final int imageViewAdmin = 0x7f0901eb;

  public static final int imageViewDeleteTag = 0x7f0901ec;

  public static final int imageViewHeader = 0x7f0901ed;

  public static final int imageViewOwner = 0x7f0901ee;

  public static final int image_flash = 0x7f0901ef;

  public static final int image_preview = 0x7f0901f0;

  public static final int image_switch = 0x7f0901f1;

  public static final int image_view_crop = 0x7f0901f2;

  public static final int image_view_logo = 0x7f0901f3;

  public static final int image_view_state_aspect_ratio = 0x7f0901f4;

  public static final int image_view_state_rotate = 0x7f0901f5;

  public static final int image_view_state_scale = 0x7f0901f6;

  /**
   * imgEmoji (0x1f7) and imgSelect (0x1f8) precede img_head (0x1f9), and img_stage_idcard_back
   * (0x1ff) precedes img_stage_idcard_front (0x200). At offset 0x1ff to 0x200 the low byte wraps
   * for the second time.
   */
  public static final int imgEmoji = 0x7f0901f7;

  public static final int imgSelect = 0x7f0901f8;

  public static final int img_head = 0x7f0901f9;

  public static final int img_hit_letter = 0x7f0901fa;

  public static final int img_msg_status = 0x7f0901fb;

  public static final int img_ocr_identity_take_photo_require = 0x7f0901fc;

  public static final int img_ocr_loading = 0x7f0901fd;

  public static final int img_ocr_take_photo_require = 0x7f0901fe;

  public static final int img_stage_idcard_back = 0x7f0901ff;

  public static final int img_stage_idcard_front = 0x7f090200;

  public static final int img_stage_livness = 0x7f090201;

  public static final int income_desc = 0x7f090202;

  public static final int info = 0x7f090203;

  public static final int invalid_team_text = 0x7f090204;

  public static final int invalid_team_tip = 0x7f090205;

  public static final int invisible = 0x7f090206;

  public static final int invitor = 0x7f090207;

  public static final int invitor_container = 0x7f090208;

  public static final int invitor_info = 0x7f090209;

  public static final int inward = 0x7f09020a;

  public static final int italic = 0x7f09020b;

  public static final int item_detail = 0x7f09020c;

  public static final int item_divider = 0x7f09020d;

  public static final int item_title = 0x7f09020e;

  public static final int item_touch_helper_previous_elevation = 0x7f09020f;

  /**
   * The iv names start with the camelCase ivArrow to ivVerify (0x210–0x216), then iv_accept
   * through iv_video (0x217–0x244). That gives 46 underscore names, ordered letter by letter after
   * "iv_".
   */
  public static final int ivArrow = 0x7f090210;

  public static final int ivAvatar = 0x7f090211;

  public static final int ivImage = 0x7f090212;

  public static final int ivOnline = 0x7f090213;

  public static final int ivPicture = 0x7f090214;

  public static final int ivPlay = 0x7f090215;

  public static final int ivVerify = 0x7f090216;

  public static final int iv_accept = 0x7f090217;

  public static final int iv_alipay_logo = 0x7f090218;

  public static final int iv_animate = 0x7f090219;

  /**
   * iv_avatar (0x21a) comes after iv_animate (0x219) because 'v' > 'n' at the fifth character.
   * iv_background follows on 'b'.
   */
  public static final int iv_avatar = 0x7f09021a;

  public static final int iv_background = 0x7f09021b;

  public static final int iv_camera_switch = 0x7f09021c;

  public static final int iv_cancel = 0x7f09021d;

  public static final int iv_close = 0x7f09021e;

  public static final int iv_coin = 0x7f09021f;

  public static final int iv_coin_small_tip = 0x7f090220;

  public static final int iv_compare = 0x7f090221;

  public static final int iv_cover = 0x7f090222;

  public static final int iv_diamond = 0x7f090223;

  public static final int iv_dot = 0x7f090224;

  public static final int iv_finish_logo = 0x7f090225;

  public static final int iv_gift = 0x7f090226;

  public static final int iv_gift_close = 0x7f090227;

  public static final int iv_gift_icon = 0x7f090228;

  public static final int iv_gift_small = 0x7f090229;

  public static final int iv_hangup = 0x7f09022a;

  public static final int iv_image = 0x7f09022b;

  public static final int iv_income = 0x7f09022c;

  public static final int iv_lightOn = 0x7f09022d;

  public static final int iv_logo = 0x7f09022e;

  public static final int iv_mute = 0x7f09022f;

  public static final int iv_mycoin = 0x7f090230;

  public static final int iv_photo = 0x7f090231;

  public static final int iv_play = 0x7f090232;

  public static final int iv_popup_logo = 0x7f090233;

  public static final int iv_recover_face_shape = 0x7f090234;

  public static final int iv_recover_face_skin = 0x7f090235;

  public static final int iv_refresh_header = 0x7f090236;

  public static final int iv_reject = 0x7f090237;

  public static final int iv_result = 0x7f090238;

  public static final int iv_reward_icon = 0x7f090239;

  public static final int iv_right_arrow = 0x7f09023a;

  public static final int iv_speaker = 0x7f09023b;

  public static final int iv_style_none = 0x7f09023c;

  public static final int iv_switchCamera = 0x7f09023d;

  public static final int iv_task_icon = 0x7f09023e;

  public static final int iv_task_unit = 0x7f09023f;

  public static final int iv_thumb = 0x7f090240;

  public static final int iv_top_bg = 0x7f090241;

  public static final int iv_upload = 0x7f090242;

  public static final int iv_user_avatar = 0x7f090243;

  public static final int iv_video = 0x7f090244;

  /**
   * jumpToEnd (0x245) and jumpToStart (0x246) are the only 'j' names. keyboard_button (0x247) is
   * the only 'k' name, so the 'k' range is a single value.
   */
  public static final int jumpToEnd = 0x7f090245;

  public static final int jumpToStart = 0x7f090246;

  public static final int keyboard_button = 0x7f090247;

  public static final int label = 0x7f090248;

  public static final int labelGroup = 0x7f090249;

  public static final int labeled = 0x7f09024a;

  public static final int largeLabel = 0x7f09024b;

  public static final int layout = 0x7f09024c;

  /**
   * layoutDownload and layoutPlayAudio (0x24d–0x24e) come between layout (0x24c) and
   * layout_aspect_ratio (0x24f). Capitals again sort ahead of the underscore.
   */
  public static final int layoutDownload = 0x7f09024d;

  public static final int layoutPlayAudio = 0x7f09024e;

  public static final int layout_aspect_ratio = 0x7f09024f;

  public static final int layout_card = 0x7f090250;

  public static final int layout_finish = 0x7f090251;

  public static final int layout_rotate_wheel = 0x7f090252;

  public static final int layout_scale_wheel = 0x7f090253;

  public static final int layout_scr_bottom = 0x7f090254;

  public static final int lblVideoFileInfo = 0x7f090255;

  public static final int lblVideoTimes = 0x7f090256;

  public static final int left = 0x7f090257;

  public static final int leftToRight = 0x7f090258;

  public static final int left_back = 0x7f090259;

  public static final int light = 0x7f09025a;

  public static final int line = 0x7f09025b;

  /**
   * line (0x25b), line1 (0x25c) and line3 (0x25d) sit together since digits follow a bare prefix.
   * Numbering by suffix would not predict values here, because a '3' suffix still sits just one
   * slot after '1'.
   */
  public static final int line1 = 0x7f09025c;

  public static final int line3 = 0x7f09025d;

  public static final int linear = 0x7f09025e;

  public static final int listItemLayout = 0x7f09025f;

  public static final int listMode = 0x7f090260;

  public static final int listView = 0x7f090261;

  public static final int list_item = 0x7f090262;

  public static final int liv_index = 0x7f090263;

  /**
   * The ll_ names (0x264–0x26d) order by the word after "ll_". ll_section (0x269) precedes
   * ll_section1 through ll_section3 (0x26a–0x26c) by the prefix-then-digit rule.
   */
  public static final int ll_call_bill = 0x7f090264;

  public static final int ll_container = 0x7f090265;

  public static final int ll_income_item = 0x7f090266;

  public static final int ll_input = 0x7f090267;

  public static final int ll_normal = 0x7f090268;

  public static final int ll_section = 0x7f090269;

  public static final int ll_section1 = 0x7f09026a;

  public static final int ll_section2 = 0x7f09026b;

  public static final int ll_section3 = 0x7f09026c;

  public static final int ll_text = 0x7f09026d;

  /**
   * The load_more_load_ names take 0x26e–0x270 by 'c' < 'e' < 'f', and load_more_loading_view
   * (0x271) comes last. At the fifteenth character '_' (0x5F) is below 'i' (0x69).
   */
  public static final int load_more_load_complete_view = 0x7f09026e;

  public static final int load_more_load_end_view = 0x7f09026f;

  public static final int load_more_load_fail_view = 0x7f090270;

  public static final int load_more_loading_view = 0x7f090271;

  public static final int loading = 0x7f090272;

  public static final int loading_layout = 0x7f090273;

  public static final int loading_progress = 0x7f090274;

  public static final int loading_text = 0x7f090275;

  public static final int loadview = 0x7f090276;

  public static final int local_video_view = 0x7f090277;

  public static final int longImg = 0x7f090278;

  public static final int lottie_layer_name = 0x7f090279;

  /**
   * The ly_ names (0x27a–0x27e) sort after lottie_layer_name (0x279) since 'y' > 'o'. Inside,
   * ly_action_accept, _calling and _dialog take 'a' < 'c' < 'd'.
   */
  public static final int ly_action_accept = 0x7f09027a;

  public static final int ly_action_calling = 0x7f09027b;

  public static final int ly_action_dialog = 0x7f09027c;

  public static final int ly_gift = 0x7f09027d;

  public static final int ly_user_info = 0x7f09027e;

  public static final int mail_view_content_layout = 0x7f09027f;

  public static final int mask = 0x7f090280;

  public static final int mask_item = 0x7f090281;

  public static final int masked = 0x7f090282;

  /**
   * The material_ group spans 0x283–0x295, 19 values. material_clock_ precedes material_hour_ and
   * material_label on 'c' < 'h' < 'l', and material_value_index closes it on 'v'.
   */
  public static final int material_clock_display = 0x7f090283;

  public static final int material_clock_face = 0x7f090284;

  public static final int material_clock_hand = 0x7f090285;

  /**
   * material_clock_period_am_button (0x286), _pm_button (0x287) and _toggle (0x288) order on 'a' <
   * 'p' < 't'. They sit after material_clock_hand (0x285) since 'p' > 'h'.
   */
  public static final int material_clock_period_am_button = 0x7f090286;

  public static final int material_clock_period_pm_button = 0x7f090287;

  public static final int material_clock_period_toggle = 0x7f090288;

  public static final int material_hour_text_input = 0x7f090289;

  public static final int material_hour_tv = 0x7f09028a;

  public static final int material_label = 0x7f09028b;

  public static final int material_minute_text_input = 0x7f09028c;

  public static final int material_minute_tv = 0x7f09028d;

  public static final int material_textinput_timepicker = 0x7f09028e;

  public static final int material_timepicker_cancel_button = 0x7f09028f;

  public static final int material_timepicker_container = 0x7f090290;

  public static final int material_timepicker_edit_text = 0x7f090291;

  public static final int material_timepicker_mode_button = 0x7f090292;

  public static final int material_timepicker_ok_button = 0x7f090293;

  public static final int material_timepicker_view = 0x7f090294;

  public static final int material_value_index = 0x7f090295;

  public static final int media_actions = 0x7f090296;

  public static final int media_image = 0x7f090297;

  public static final int member_list = 0x7f090298;

  public static final int menu_button = 0x7f090299;

  public static final int menu_button_click_layout = 0x7f09029a;

  public static final int menu_crop = 0x7f09029b;

  public static final int menu_dialog_items_root = 0x7f09029c;

  public static final int menu_loader = 0x7f09029d;

  public static final int menu_select_icon = 0x7f09029e;

  /**
   * message (0x29f) precedes messageActivityBottomLayout through messageListView (0x2a0–0x2a3).
   * The many message_ names come next, and messages (0x2cb) comes last because 's' > '_'.
   */
  public static final int message = 0x7f09029f;

  public static final int messageActivityBottomLayout = 0x7f0902a0;

  public static final int messageActivityLayout = 0x7f0902a1;

  public static final int messageCode = 0x7f0902a2;

  public static final int messageListView = 0x7f0902a3;

  public static final int message_activity_background = 0x7f0902a4;

  public static final int message_activity_list_view_container = 0x7f0902a5;

  public static final int message_box_overlay = 0x7f0902a6;

  public static final int message_fragment_container = 0x7f0902a7;

  public static final int message_frame = 0x7f0902a8;

  public static final int message_gift_animate_view = 0x7f0902a9;

  /**
   * The message_item_ names fill 0x2aa through 0x2c9. That is 0x1f, or 31, apart, so the group
   * holds 32 constants, one per slot with no gaps.
   */
  public static final int message_item_attach = 0x7f0902aa;

  public static final int message_item_audio_container = 0x7f0902ab;

  public static final int message_item_audio_duration = 0x7f0902ac;

  public static final int message_item_audio_playing_animation = 0x7f0902ad;

  public static final int message_item_audio_unread_indicator = 0x7f0902ae;

  public static final int message_item_body = 0x7f0902af;

  public static final int message_item_content = 0x7f0902b0;

  public static final int message_item_diamond = 0x7f0902b1;

  public static final int message_item_gift_hint = 0x7f0902b2;

  public static final int message_item_gift_subtitle = 0x7f0902b3;

  public static final int message_item_gift_thumb = 0x7f0902b4;

  public static final int message_item_gift_title = 0x7f0902b5;

  /**
   * message_item_location_address (0x2b6) precedes message_item_location_image (0x2b7) on 'a' <
   * 'i'. message_item_name_icon (0x2b8) and message_item_name_layout (0x2b9) follow on 'n' > 'l'.
   */
  public static final int message_item_location_address = 0x7f0902b6;

  public static final int message_item_location_image = 0x7f0902b7;

  public static final int message_item_name_icon = 0x7f0902b8;

  public static final int message_item_name_layout = 0x7f0902b9;

  public static final int message_item_nickname = 0x7f0902ba;

  public static final int message_item_notification_label = 0x7f0902bb;

  public static final int message_item_portrait_left = 0x7f0902bc;

  public static final int message_item_portrait_right = 0x7f0902bd;

  public static final int message_item_progress = 0x7f0902be;

  public static final int message_item_status = 0x7f0902bf;

  /**
   * message_item_thumb_progress_bar, _cover and _text (0x2c0–0x2c2) sort on 'b' < 'c' < 't'.
   * message_item_thumb_thumbnail (0x2c3) follows since 't' > 'p'.
   */
  public static final int message_item_thumb_progress_bar = 0x7f0902c0;

  public static final int message_item_thumb_progress_cover = 0x7f0902c1;

  public static final int message_item_thumb_progress_text = 0x7f0902c2;

  public static final int message_item_thumb_thumbnail = 0x7f0902c3;

  public static final int message_item_time = 0x7f0902c4;

  public static final int message_item_unsupport_container = 0x7f0902c5;

  public static final int message_item_unsupport_desc = 0x7f0902c6;

  public static final int message_item_unsupport_image = 0x7f0902c7;

  public static final int message_item_unsupport_title = 0x7f0902c8;

  public static final int message_item_video_play = 0x7f0902c9;

  public static final int message_list_empty_hint = 0x7f0902ca;

  public static final int messages = 0x7f0902cb;

  public static final int messages_list_layout = 0x7f0902cc;

  public static final int middle = 0x7f0902cd;

  /**
   * min (0x2ce), mini (0x2cf) and mixed (0x2d0) show prefix and character order together. "min" is
   * a prefix of "mini", and both precede "mixed" since 'n' < 'x' at the third character.
   */
  public static final int min = 0x7f0902ce;

  public static final int mini = 0x7f0902cf;

  public static final int mixed = 0x7f0902d0;

  public static final int month = 0x7f0902d1;

  public static final int month_grid = 0x7f0902d2;

  public static final int month_navigation_bar = 0x7f0902d3;

  public static final int month_navigation_fragment_toggle = 0x7f0902d4;

  public static final int month_navigation_next = 0x7f0902d5;

  public static final int month_navigation_previous = 0x7f0902d6;

  public static final int month_title = 0x7f0902d7;

  public static final int motion_base = 0x7f0902d8;

  public static final int msg = 0x7f0902d9;

  public static final int msg_progressBar = 0x7f0902da;

  /**
   * The mtrl_ names run 0x2db to 0x2f1, 0x16 (22) apart, so 23 constants. mtrl_anchor_parent is
   * first on 'a', and mtrl_view_tag_bottom_padding is last on 'v'.
   */
  public static final int mtrl_anchor_parent = 0x7f0902db;

  public static final int mtrl_calendar_day_selector_frame = 0x7f0902dc;

  public static final int mtrl_calendar_days_of_week = 0x7f0902dd;

  public static final int mtrl_calendar_frame = 0x7f0902de;

  public static final int mtrl_calendar_main_pane = 0x7f0902df;

  public static final int mtrl_calendar_months = 0x7f0902e0;

  public static final int mtrl_calendar_selection_frame = 0x7f0902e1;

  public static final int mtrl_calendar_text_input_frame = 0x7f0902e2;

  public static final int mtrl_calendar_year_selector_frame = 0x7f0902e3;

  /**
   * mtrl_card_checked_layer_id (0x2e4) comes after every mtrl_calendar_ name. At the seventh
   * character 'r' (0x72) is above 'l' (0x6C).
   */
  public static final int mtrl_card_checked_layer_id = 0x7f0902e4;

  public static final int mtrl_child_content_container = 0x7f0902e5;

  public static final int mtrl_internal_children_alpha_tag = 0x7f0902e6;

  public static final int mtrl_motion_snapshot_view = 0x7f0902e7;

  public static final int mtrl_picker_fullscreen = 0x7f0902e8;

  public static final int mtrl_picker_header = 0x7f0902e9;

  public static final int mtrl_picker_header_selection_text = 0x7f0902ea;

  public static final int mtrl_picker_header_title_and_selection = 0x7f0902eb;

  public static final int mtrl_picker_header_toggle = 0x7f0902ec;

  public static final int mtrl_picker_text_input_date = 0x7f0902ed;

  public static final int mtrl_picker_text_input_range_end = 0x7f0902ee;

  public static final int mtrl_picker_text_input_range_start = 0x7f0902ef;

  public static final int mtrl_picker_title_text = 0x7f0902f0;

  public static final int mtrl_view_tag_bottom_padding = 0x7f0902f1;

  public static final int multiply = 0x7f0902f2;

  public static final int musicSeekBar = 0x7f0902f3;

  public static final int my_coin = 0x7f0902f4;

  public static final int my_income = 0x7f0902f5;

  public static final int name_layout = 0x7f0902f6;

  public static final int name_textview = 0x7f0902f7;

  public static final int navigation_header_container = 0x7f0902f8;

  public static final int never = 0x7f0902f9;

  public static final int new_message_tip_head_image_view = 0x7f0902fa;

  public static final int new_message_tip_layout = 0x7f0902fb;

  public static final int new_message_tip_text_view = 0x7f0902fc;

  public static final int nickname_container = 0x7f0902fd;

  /**
   * nim_message_item_text_body (0x2fe) follows nickname_container (0x2fd) on 'm' > 'c' at the
   * third character. noScroll at 0x2ff is the last value before the third low-byte wrap at none
   * (0x300).
   */
  public static final int nim_message_item_text_body = 0x7f0902fe;

  /**
   * noScroll (0x2ff) comes before none (0x300) because 'S' (0x53) is below 'n' (0x6E) at the third
   * character. A case-blind order would reverse them.
   */
  public static final int noScroll = 0x7f0902ff;

  public static final int none = 0x7f090300;

  public static final int normal = 0x7f090301;

  public static final int notification_background = 0x7f090302;

  public static final int notification_main_column = 0x7f090303;

  public static final int notification_main_column_container = 0x7f090304;

  /**
   * number (0x305), numberPassword (0x306) and number_edit (0x307) follow prefix, capital, then
   * underscore. The ocr_ names open right after.
   */
  public static final int number = 0x7f090305;

  public static final int numberPassword = 0x7f090306;

  public static final int number_edit = 0x7f090307;

  /**
   * The ocr_ names span 0x308 to 0x32d, 0x25 (37) apart, so 38 consecutive values. Inside,
   * ocr_take_photo_ alone fills 0x31d–0x32c, and ocr_taken_picture_img (0x32d) follows since 'n' >
   * '_'.
   */
  public static final int ocr_alert_exit_identity = 0x7f090308;

  public static final int ocr_alert_retry_identitiy = 0x7f090309;

  public static final int ocr_close_shark_img = 0x7f09030a;

  public static final int ocr_comm_back_button = 0x7f09030b;

  public static final int ocr_comm_next_button = 0x7f09030c;

  public static final int ocr_do_take_picture = 0x7f09030d;

  public static final int ocr_exit_alert_overlay = 0x7f09030e;

  public static final int ocr_guide_stage_view = 0x7f09030f;

  public static final int ocr_idcard_infos_page = 0x7f090310;

  public static final int ocr_identity_error_overlay = 0x7f090311;

  public static final int ocr_identity_error_page = 0x7f090312;

  public static final int ocr_identity_error_page_close = 0x7f090313;

  public static final int ocr_identity_error_retry = 0x7f090314;

  public static final int ocr_identity_info_idcard = 0x7f090315;

  public static final int ocr_identity_info_name = 0x7f090316;

  public static final int ocr_identity_net_error_overlay = 0x7f090317;

  public static final int ocr_loading_overlay = 0x7f090318;

  public static final int ocr_loading_tips = 0x7f090319;

  public static final int ocr_photo_rect = 0x7f09031a;

  public static final int ocr_stage_line_left = 0x7f09031b;

  public static final int ocr_stage_line_right = 0x7f09031c;

  public static final int ocr_take_photo_bottom_tips = 0x7f09031d;

  /**
   * ocr_take_photo_button_retry_confirm (0x31e) precedes ocr_take_photo_close (0x31f) on 'b' <
   * 'c'. ocr_take_photo_confirm (0x320) follows on 'o' vs 'l' at the second letter of the suffix.
   */
  public static final int ocr_take_photo_button_retry_confirm = 0x7f09031e;

  public static final int ocr_take_photo_close = 0x7f09031f;

  public static final int ocr_take_photo_confirm = 0x7f090320;

  public static final int ocr_take_photo_img_content = 0x7f090321;

  public static final int ocr_take_photo_rect_frame_tips = 0x7f090322;

  public static final int ocr_take_photo_rect_mask = 0x7f090323;

  public static final int ocr_take_photo_require_button = 0x7f090324;

  public static final int ocr_take_photo_require_close = 0x7f090325;

  public static final int ocr_take_photo_require_overlay = 0x7f090326;

  public static final int ocr_take_photo_require_page = 0x7f090327;

  public static final int ocr_take_photo_retry = 0x7f090328;

  public static final int ocr_take_photo_shark = 0x7f090329;

  public static final int ocr_take_photo_surface_view = 0x7f09032a;

  public static final int ocr_take_photo_take_button = 0x7f09032b;

  public static final int ocr_take_photo_top_tips = 0x7f09032c;

  public static final int ocr_taken_picture_img = 0x7f09032d;

  /**
   * off (0x32e), ok_btn (0x32f) and on (0x330) sort on the second character, 'f' < 'k' < 'n'.
   * onAttachStateChangeListener (0x331) and onDateChanged (0x332) then follow the prefix rule.
   */
  public static final int off = 0x7f09032e;

  public static final int ok_btn = 0x7f09032f;

  public static final int on = 0x7f090330;

  public static final int onAttachStateChangeListener = 0x7f090331;

  public static final int onDateChanged = 0x7f090332;

  public static final int open = 0x7f090333;

  public static final int open_double = 0x7f090334;

  /**
   * options1 to options3 (0x335–0x337) precede optionspicker (0x338) because digits sort under
   * lower-case letters. A fourth option name with a digit suffix would slot in before
   * optionspicker and shift it up.
   */
  public static final int options1 = 0x7f090335;

  public static final int options2 = 0x7f090336;

  public static final int options3 = 0x7f090337;

  public static final int optionspicker = 0x7f090338;

  public static final int outline = 0x7f090339;

  public static final int outmost_container = 0x7f09033a;

  public static final int outward = 0x7f09033b;

  public static final int oval = 0x7f09033c;

  public static final int packed = 0x7f09033d;

  public static final int pager = 0x7f09033e;

  public static final int parallax = 0x7f09033f;

  /**
   * parent (0x340) precedes parentPanel (0x341) and parentRelative (0x342), then parent_matrix
   * (0x343). 'P' < 'R' < '_' at the seventh character sets the order.
   */
  public static final int parent = 0x7f090340;

  public static final int parentPanel = 0x7f090341;

  public static final int parentRelative = 0x7f090342;

  public static final int parent_matrix = 0x7f090343;

  public static final int password_toggle = 0x7f090344;

  /**
   * path (0x345) and pathRelative (0x346) use the same prefix-then-capital rule. pb_loading
   * (0x347) follows since 'b' > 'a'.
   */
  public static final int path = 0x7f090345;

  public static final int pathRelative = 0x7f090346;

  public static final int pb_loading = 0x7f090347;

  public static final int peekHeight = 0x7f090348;

  public static final int percent = 0x7f090349;

  public static final int performance = 0x7f09034a;

  public static final int photoViewContainer = 0x7f09034b;

  /**
   * The picker_ names cover 0x34c to 0x35d, 18 values. picker_image_ precedes picker_images_ on
   * '_' < 's', and picker_photo_ precedes picker_photofolder_ on '_' < 'f'.
   */
  public static final int picker_image_folder_listView = 0x7f09034c;

  public static final int picker_image_folder_loading = 0x7f09034d;

  public static final int picker_image_folder_loading_empty = 0x7f09034e;

  public static final int picker_image_folder_loading_tips = 0x7f09034f;

  public static final int picker_image_preview_operator_bar = 0x7f090350;

  public static final int picker_image_preview_orignal_image = 0x7f090351;

  public static final int picker_image_preview_orignal_image_tip = 0x7f090352;

  public static final int picker_image_preview_photos_select = 0x7f090353;

  public static final int picker_image_preview_root = 0x7f090354;

  public static final int picker_image_preview_send = 0x7f090355;

  public static final int picker_image_preview_viewpager = 0x7f090356;

  public static final int picker_images_gridview = 0x7f090357;

  public static final int picker_photo_grid_item_img = 0x7f090358;

  public static final int picker_photo_grid_item_select = 0x7f090359;

  public static final int picker_photo_grid_item_select_hotpot = 0x7f09035a;

  public static final int picker_photofolder_cover = 0x7f09035b;

  public static final int picker_photofolder_info = 0x7f09035c;

  public static final int picker_photofolder_num = 0x7f09035d;

  /**
   * pictureLeftBack (0x35e) comes ahead of picture_id_preview (0x35f) on 'L' < '_'. The
   * picture_tv_ names then take 0x363–0x366 by 'c' < 'o' < 'p' < 'v'.
   */
  public static final int pictureLeftBack = 0x7f09035e;

  public static final int picture_id_preview = 0x7f09035f;

  public static final int picture_recycler = 0x7f090360;

  public static final int picture_right = 0x7f090361;

  public static final int picture_title = 0x7f090362;

  public static final int picture_tv_cancel = 0x7f090363;

  public static final int picture_tv_ok = 0x7f090364;

  public static final int picture_tv_photo = 0x7f090365;

  public static final int picture_tv_video = 0x7f090366;

  public static final int pin = 0x7f090367;

  public static final int placeholder = 0x7f090368;

  public static final int placeholderView = 0x7f090369;

  public static final int play_image = 0x7f09036a;

  public static final int popmenu_listview = 0x7f09036b;

  public static final int popup_menu_icon = 0x7f09036c;

  public static final int popup_menu_title = 0x7f09036d;

  public static final int position = 0x7f09036e;

  public static final int postLayout = 0x7f09036f;

  public static final int preview_image = 0x7f090370;

  public static final int preview_local_view = 0x7f090371;

  public static final int preview_pager = 0x7f090372;

  /**
   * The profile_ names span 0x373 to 0x394, 33 apart, so 34 values. profile_audio (0x373) precedes
   * profile_audio_btn and the other profile_audio_ names by the prefix rule.
   */
  public static final int profile_audio = 0x7f090373;

  public static final int profile_audio_btn = 0x7f090374;

  public static final int profile_audio_image = 0x7f090375;

  public static final int profile_audio_rec = 0x7f090376;

  public static final int profile_audio_rec_hint = 0x7f090377;

  /**
   * profile_audio_rec_sction (0x378) follows profile_audio_rec_hint (0x377) on 's' > 'h' and
   * precedes profile_audio_rec_tip (0x379) on 's' < 't'. It is ordered by its spelling as it
   * stands.
   */
  public static final int profile_audio_rec_sction = 0x7f090378;

  public static final int profile_audio_rec_tip = 0x7f090379;

  public static final int profile_education = 0x7f09037a;

  public static final int profile_education_section = 0x7f09037b;

  public static final int profile_real_people = 0x7f09037c;

  public static final int profile_real_people_auth = 0x7f09037d;

  public static final int profile_real_people_section = 0x7f09037e;

  public static final int profile_salary = 0x7f09037f;

  public static final int profile_salary_section = 0x7f090380;

  public static final int profile_setting_items = 0x7f090381;

  /**
   * The profile_user_ names (0x382–0x393) pair a bare field name with its _section twin in
   * adjacent slots, such as profile_user_birth at 0x382 and profile_user_birth_section at 0x383.
   * That follows directly from the prefix-first rule.
   */
  public static final int profile_user_birth = 0x7f090382;

  public static final int profile_user_birth_section = 0x7f090383;

  public static final int profile_user_height = 0x7f090384;

  public static final int profile_user_height_section = 0x7f090385;

  public static final int profile_user_hitting = 0x7f090386;

  public static final int profile_user_hitting_section = 0x7f090387;

  public static final int profile_user_hometown = 0x7f090388;

  public static final int profile_user_hometown_section = 0x7f090389;

  public static final int profile_user_intro = 0x7f09038a;

  public static final int profile_user_intro_section = 0x7f09038b;

  public static final int profile_user_name = 0x7f09038c;

  public static final int profile_user_name_section = 0x7f09038d;

  public static final int profile_user_occupation = 0x7f09038e;

  public static final int profile_user_occupation_section = 0x7f09038f;

  public static final int profile_user_sign = 0x7f090390;

  public static final int profile_user_sign_title = 0x7f090391;

  public static final int profile_user_weight = 0x7f090392;

  public static final int profile_user_weight_section = 0x7f090393;

  public static final int profile_wallet = 0x7f090394;

  public static final int progressView = 0x7f090395;

  public static final int progress_circular = 0x7f090396;

  public static final int progress_horizontal = 0x7f090397;

  /**
   * The push_big_ names take 0x398 to 0x3a2, 11 values, and push_pure_bigview_ follows on 'p' >
   * 'b'. push_big_notification (0x39b) precedes its _content, _date, _icon, _icon2 and _title
   * extensions.
   */
  public static final int push_big_bigtext_defaultView = 0x7f090398;

  public static final int push_big_bigview_defaultView = 0x7f090399;

  public static final int push_big_defaultView = 0x7f09039a;

  public static final int push_big_notification = 0x7f09039b;

  public static final int push_big_notification_content = 0x7f09039c;

  public static final int push_big_notification_date = 0x7f09039d;

  public static final int push_big_notification_icon = 0x7f09039e;

  public static final int push_big_notification_icon2 = 0x7f09039f;

  public static final int push_big_notification_title = 0x7f0903a0;

  /**
   * push_big_pic_default_Content (0x3a1) keeps its capital 'C'. Since it is compared by character
   * code, the capital changes nothing here because no neighbour diverges at that position.
   */
  public static final int push_big_pic_default_Content = 0x7f0903a1;

  public static final int push_big_text_notification_area = 0x7f0903a2;

  public static final int push_pure_bigview_banner = 0x7f0903a3;

  public static final int push_pure_bigview_expanded = 0x7f0903a4;

  public static final int pv_preview = 0x7f0903a5;

  public static final int quit_team = 0x7f0903a6;

  public static final int radio = 0x7f0903a7;

  public static final int ratio = 0x7f0903a8;

  public static final int rb_alipay = 0x7f0903a9;

  public static final int rb_female = 0x7f0903aa;

  public static final int rb_male = 0x7f0903ab;

  public static final int rb_wechat = 0x7f0903ac;

  /**
   * rc_charge (0x3ad), rc_charge_list (0x3ae) and rc_withdraw (0x3af) show the prefix rule first,
   * then 'c' < 'w' at the fourth character.
   */
  public static final int rc_charge = 0x7f0903ad;

  public static final int rc_charge_list = 0x7f0903ae;

  public static final int rc_withdraw = 0x7f0903af;

  /**
   * The rec_ names (0x3b0–0x3b8) order rec_done, rec_done_group, rec_done_text, then rec_duration
   * on 'o' < 'u'. rec_progress, rec_recording_group, rec_retry and rec_retry_text, rec_text
   * follow.
   */
  public static final int rec_done = 0x7f0903b0;

  public static final int rec_done_group = 0x7f0903b1;

  public static final int rec_done_text = 0x7f0903b2;

  public static final int rec_duration = 0x7f0903b3;

  public static final int rec_progress = 0x7f0903b4;

  public static final int rec_recording_group = 0x7f0903b5;

  public static final int rec_retry = 0x7f0903b6;

  public static final int rec_retry_text = 0x7f0903b7;

  public static final int rec_text = 0x7f0903b8;

  public static final int record_btn = 0x7f0903b9;

  public static final int record_times = 0x7f0903ba;

  public static final int record_wave = 0x7f0903bb;

  public static final int recording_id = 0x7f0903bc;

  public static final int rectangle = 0x7f0903bd;

  public static final int rectangles = 0x7f0903be;

  /**
   * recyclerView (0x3bf) precedes recycler_view (0x3c0) only because 'V' (0x56) is below '_'
   * (0x5F). Two spellings differing only in style get different, adjacent values.
   */
  public static final int recyclerView = 0x7f0903bf;

  public static final int recycler_view = 0x7f0903c0;

  public static final int refreshLayout = 0x7f0903c1;

  public static final int refresh_loading_indicator = 0x7f0903c2;

  public static final int refreshing_indicator = 0x7f0903c3;

  public static final int regular_team_nickname = 0x7f0903c4;

  public static final int remote_video_view = 0x7f0903c5;

  public static final int restart = 0x7f0903c6;

  public static final int retake = 0x7f0903c7;

  public static final int reverse = 0x7f0903c8;

  public static final int reverseSawtooth = 0x7f0903c9;

  public static final int rg_gender = 0x7f0903ca;

  public static final int rg_pay = 0x7f0903cb;

  public static final int right = 0x7f0903cc;

  public static final int rightToLeft = 0x7f0903cd;

  public static final int right_icon = 0x7f0903ce;

  public static final int right_side = 0x7f0903cf;

  /**
   * The rl names start with rlAlbum, rlCtrl, rlRoot, rlSeekBar, rlSur (0x3d0–0x3d4) and then
   * rl_takePhoto and rl_time (0x3d5–0x3d6). Capitals again come before the underscore.
   */
  public static final int rlAlbum = 0x7f0903d0;

  public static final int rlCtrl = 0x7f0903d1;

  public static final int rlRoot = 0x7f0903d2;

  public static final int rlSeekBar = 0x7f0903d3;

  public static final int rlSur = 0x7f0903d4;

  public static final int rl_takePhoto = 0x7f0903d5;

  public static final int rl_time = 0x7f0903d6;

  public static final int robot_content_view = 0x7f0903d7;

  public static final int robot_in = 0x7f0903d8;

  public static final int robot_out = 0x7f0903d9;

  /**
   * rootView (0x3da) and rootViewBg (0x3db) sit next to each other by the prefix rule.
   * rotate_scroll_wheel (0x3dc) follows since 't' > 'o' at the third character.
   */
  public static final int rootView = 0x7f0903da;

  public static final int rootViewBg = 0x7f0903db;

  public static final int rotate_scroll_wheel = 0x7f0903dc;

  public static final int rounded = 0x7f0903dd;

  public static final int row_index_key = 0x7f0903de;

  public static final int rv_gallery = 0x7f0903df;

  public static final int rv_topbar = 0x7f0903e0;

  public static final int sample_content = 0x7f0903e1;

  public static final int sample_text_frame = 0x7f0903e2;

  public static final int sample_title = 0x7f0903e3;

  public static final int save_non_transition_alpha = 0x7f0903e4;

  public static final int save_overlay_view = 0x7f0903e5;

  public static final int save_to_local_btn = 0x7f0903e6;

  public static final int sawtooth = 0x7f0903e7;

  public static final int scale = 0x7f0903e8;

  public static final int scale_scroll_wheel = 0x7f0903e9;

  public static final int scan_progress = 0x7f0903ea;

  /**
   * scrPlugin (0x3eb) comes before screen (0x3ec) because 'P' (0x50) is below 'e' (0x65) at the
   * fourth character, even though a case-blind comparison would rank it after.
   */
  public static final int scrPlugin = 0x7f0903eb;

  public static final int screen = 0x7f0903ec;

  public static final int screen_main_frame = 0x7f0903ed;

  public static final int scroll = 0x7f0903ee;

  /**
   * scrollIndicatorDown (0x3ef) and scrollIndicatorUp (0x3f0) follow scroll (0x3ee), then
   * scrollView (0x3f1) and scroll_layout (0x3f2). scrollable (0x3f3) and scrollview (0x3f4) come
   * last because lower-case letters top the order.
   */
  public static final int scrollIndicatorDown = 0x7f0903ef;

  public static final int scrollIndicatorUp = 0x7f0903f0;

  public static final int scrollView = 0x7f0903f1;

  public static final int scroll_layout = 0x7f0903f2;

  public static final int scrollable = 0x7f0903f3;

  /**
   * scrollview (0x3f4) and scrollView (0x3f1) differ only by case yet sit three slots apart. Names
   * in Java are case-sensitive, so both exist as separate constants with separate values.
   */
  public static final int scrollview = 0x7f0903f4;

  /**
   * searchView (0x3f5) precedes the search_ names (0x3f6–0x3ff) on 'V' < '_'. search_voice_btn at
   * 0x3ff is the last value before the fourth low-byte wrap at second (0x400).
   */
  public static final int searchView = 0x7f0903f5;

  public static final int search_badge = 0x7f0903f6;

  public static final int search_bar = 0x7f0903f7;

  public static final int search_button = 0x7f0903f8;

  public static final int search_close_btn = 0x7f0903f9;

  public static final int search_edit_frame = 0x7f0903fa;

  public static final int search_go_btn = 0x7f0903fb;

  public static final int search_mag_icon = 0x7f0903fc;

  public static final int search_plate = 0x7f0903fd;

  public static final int search_src_text = 0x7f0903fe;

  public static final int search_voice_btn = 0x7f0903ff;

  /**
   * second sits at 0x400, offset 1024, the point where the low 16 bits pass 0x3ff. Nothing changes
   * in the pattern there: the counter simply continues.
   */
  public static final int second = 0x7f090400;

  public static final int section_title = 0x7f090401;

  public static final int select_bar_layout = 0x7f090402;

  public static final int select_dialog_listview = 0x7f090403;

  public static final int selected = 0x7f090404;

  public static final int selection_type = 0x7f090405;

  public static final int send_to_others_btn = 0x7f090406;

  public static final int session_id = 0x7f090407;

  public static final int settings = 0x7f090408;

  public static final int settings_item_name = 0x7f090409;

  public static final int shortcut = 0x7f09040a;

  /**
   * showCustom, showHome and showTitle (0x40b–0x40d) follow the capital order 'C' < 'H' < 'T'.
   * They sit after shortcut (0x40a) since 'w' > 'r' at the third character.
   */
  public static final int showCustom = 0x7f09040b;

  public static final int showHome = 0x7f09040c;

  public static final int showTitle = 0x7f09040d;

  public static final int simple_image_view = 0x7f09040e;

  public static final int simple_process_text = 0x7f09040f;

  public static final int sin = 0x7f090410;

  public static final int size_layout = 0x7f090411;

  public static final int skipCollapsed = 0x7f090412;

  public static final int slide = 0x7f090413;

  public static final int smallLabel = 0x7f090414;

  public static final int snackbar_action = 0x7f090415;

  public static final int snackbar_text = 0x7f090416;

  /**
   * snap (0x417) and snapMargins (0x418) follow the prefix rule, and
   * sns_audio_download_progressBar (0x419) follows on 's' > 'a'.
   */
  public static final int snap = 0x7f090417;

  public static final int snapMargins = 0x7f090418;

  public static final int sns_audio_download_progressBar = 0x7f090419;

  public static final int software = 0x7f09041a;

  public static final int space = 0x7f09041b;

  public static final int space1 = 0x7f09041c;

  public static final int spacer = 0x7f09041d;

  public static final int special_effects_controller_view_tag = 0x7f09041e;

  public static final int spline = 0x7f09041f;

  public static final int split_action_bar = 0x7f090420;

  public static final int spread = 0x7f090421;

  public static final int spread_inside = 0x7f090422;

  public static final int square = 0x7f090423;

  public static final int src_atop = 0x7f090424;

  public static final int src_in = 0x7f090425;

  public static final int src_over = 0x7f090426;

  /**
   * The srl_ names (0x427–0x42c) place srl_classics_arrow through srl_classics_update first, then
   * srl_tag. At the fifth character 'c' < 't'.
   */
  public static final int srl_classics_arrow = 0x7f090427;

  public static final int srl_classics_center = 0x7f090428;

  public static final int srl_classics_progress = 0x7f090429;

  public static final int srl_classics_title = 0x7f09042a;

  public static final int srl_classics_update = 0x7f09042b;

  public static final int srl_tag = 0x7f09042c;

  public static final int standard = 0x7f09042d;

  /**
   * start (0x42e) precedes startHorizontal, startToEnd and startVertical (0x42f–0x431) by the
   * prefix rule. 'H' < 'T' < 'V' then orders the three.
   */
  public static final int start = 0x7f09042e;

  public static final int startHorizontal = 0x7f09042f;

  public static final int startToEnd = 0x7f090430;

  public static final int startVertical = 0x7f090431;

  public static final int state_aspect_ratio = 0x7f090432;

  public static final int state_rotate = 0x7f090433;

  public static final int state_scale = 0x7f090434;

  /**
   * staticLayout (0x435) and staticPostLayout (0x436) split on 'L' < 'P'.
   * status_bar_latest_event_content (0x437) follows because 'u' > 'i' at the fifth character.
   */
  public static final int staticLayout = 0x7f090435;

  public static final int staticPostLayout = 0x7f090436;

  public static final int status_bar_latest_event_content = 0x7f090437;

  public static final int sticker_desc_label = 0x7f090438;

  public static final int sticker_thumb_image = 0x7f090439;

  public static final int stop = 0x7f09043a;

  public static final int stop_btn = 0x7f09043b;

  public static final int stretch = 0x7f09043c;

  public static final int submenuarrow = 0x7f09043d;

  public static final int submit_area = 0x7f09043e;

  public static final int switch_auto_play = 0x7f09043f;

  public static final int switch_cameras = 0x7f090440;

  public static final int switch_dev = 0x7f090441;

  public static final int switch_hometown_location = 0x7f090442;

  public static final int switch_push = 0x7f090443;

  public static final int switch_real_people = 0x7f090444;

  public static final int tab = 0x7f090445;

  public static final int tabMode = 0x7f090446;

  /**
   * The tag_ names span 0x447 to 0x453, 12 apart, so 13 values. tag_accessibility_ sorts first on
   * 'a', and tag_window_insets_animation_callback sorts last on 'w'.
   */
  public static final int tag_accessibility_actions = 0x7f090447;

  public static final int tag_accessibility_clickable_spans = 0x7f090448;

  public static final int tag_accessibility_heading = 0x7f090449;

  public static final int tag_accessibility_pane_title = 0x7f09044a;

  public static final int tag_on_apply_window_listener = 0x7f09044b;

  public static final int tag_on_receive_content_listener = 0x7f09044c;

  public static final int tag_on_receive_content_mime_types = 0x7f09044d;

  public static final int tag_screen_reader_focusable = 0x7f09044e;

  public static final int tag_state_description = 0x7f09044f;

  public static final int tag_transition_group = 0x7f090450;

  public static final int tag_unhandled_key_event_manager = 0x7f090451;

  public static final int tag_unhandled_key_listeners = 0x7f090452;

  public static final int tag_window_insets_animation_callback = 0x7f090453;

  public static final int take_photo_screen_frame = 0x7f090454;

  /**
   * The team_ names run 0x455 to 0x475, 32 apart, so 33 values. team_member_ names (0x466–0x46b)
   * precede team_members_grid_view (0x46c) on '_' < 's'.
   */
  public static final int team_ack_msg = 0x7f090455;

  public static final int team_announce_content = 0x7f090456;

  public static final int team_announce_listview = 0x7f090457;

  public static final int team_announce_tips = 0x7f090458;

  public static final int team_announce_title = 0x7f090459;

  public static final int team_announcement_layout = 0x7f09045a;

  public static final int team_authentication_layout = 0x7f09045b;

  public static final int team_create_time = 0x7f09045c;

  public static final int team_extension_layout = 0x7f09045d;

  public static final int team_head_image = 0x7f09045e;

  public static final int team_id = 0x7f09045f;

  public static final int team_info_header = 0x7f090460;

  public static final int team_info_update_layout = 0x7f090461;

  public static final int team_introduce = 0x7f090462;

  public static final int team_introduce_layout = 0x7f090463;

  public static final int team_invite_layout = 0x7f090464;

  public static final int team_invitee_authen_layout = 0x7f090465;

  public static final int team_member_grid = 0x7f090466;

  public static final int team_member_grid_view = 0x7f090467;

  public static final int team_member_head_view = 0x7f090468;

  public static final int team_member_identity = 0x7f090469;

  public static final int team_member_identity_detail = 0x7f09046a;

  public static final int team_member_name = 0x7f09046b;

  public static final int team_members_grid_view = 0x7f09046c;

  /**
   * team_memeber_layout (0x46d) follows team_members_grid_view because 'e' (0x65) is above 'b'
   * (0x62) at the eighth character. Its spelling is what sets the slot.
   */
  public static final int team_memeber_layout = 0x7f09046d;

  public static final int team_mime_layout = 0x7f09046e;

  public static final int team_name = 0x7f09046f;

  public static final int team_name_layout = 0x7f090470;

  public static final int team_nickname = 0x7f090471;

  public static final int team_nickname_detail = 0x7f090472;

  public static final int team_notification_config_layout = 0x7f090473;

  public static final int team_notify_bar_panel = 0x7f090474;

  public static final int team_remove_member = 0x7f090475;

  public static final int temp_text_create = 0x7f090476;

  public static final int temp_text_with = 0x7f090477;

  public static final int test_checkbox_android_button_tint = 0x7f090478;

  public static final int test_checkbox_app_button_tint = 0x7f090479;

  public static final int test_radiobutton_android_button_tint = 0x7f09047a;

  public static final int test_radiobutton_app_button_tint = 0x7f09047b;

  /**
   * text (0x47c), text2 (0x47d), then textEnd through textWatcher (0x47e–0x489), then
   * text_container (0x48a). Digits, capitals and the underscore each take their place in that
   * order.
   */
  public static final int text = 0x7f09047c;

  public static final int text2 = 0x7f09047d;

  public static final int textEnd = 0x7f09047e;

  public static final int textMessageLayout = 0x7f09047f;

  public static final int textPassword = 0x7f090480;

  public static final int textSpacerNoButtons = 0x7f090481;

  public static final int textSpacerNoTitle = 0x7f090482;

  public static final int textStart = 0x7f090483;

  /**
   * textTop (0x484) precedes textView (0x485) on 'T' < 'V'. The textView family then runs
   * textViewAlreadyRead, textViewName, textViewTime (0x486–0x488).
   */
  public static final int textTop = 0x7f090484;

  public static final int textView = 0x7f090485;

  public static final int textViewAlreadyRead = 0x7f090486;

  public static final int textViewName = 0x7f090487;

  public static final int textViewTime = 0x7f090488;

  public static final int textWatcher = 0x7f090489;

  public static final int text_container = 0x7f09048a;

  public static final int text_group = 0x7f09048b;

  public static final int text_input_end_icon = 0x7f09048c;

  public static final int text_input_error_icon = 0x7f09048d;

  public static final int text_input_start_icon = 0x7f09048e;

  public static final int text_view_crop = 0x7f09048f;

  public static final int text_view_rotate = 0x7f090490;

  public static final int text_view_scale = 0x7f090491;

  /**
   * textinput_counter through textinput_suffix_text (0x492–0x497) come after text_view_scale
   * (0x491). At the fifth character 'i' (0x69) is above '_' (0x5F).
   */
  public static final int textinput_counter = 0x7f090492;

  public static final int textinput_error = 0x7f090493;

  public static final int textinput_helper_text = 0x7f090494;

  public static final int textinput_placeholder = 0x7f090495;

  public static final int textinput_prefix_text = 0x7f090496;

  public static final int textinput_suffix_text = 0x7f090497;

  public static final int third_app_dl_progress_text = 0x7f090498;

  public static final int third_app_dl_progressbar = 0x7f090499;

  public static final int third_app_warn_text = 0x7f09049a;

  /**
   * time (0x49b) precedes time_edit and time_mask (0x49c–0x49d), then timepicker (0x49e) and timer
   * (0x49f) since 'p' < 'r'. timer_tip and timer_tip_container follow timer by the prefix rule.
   */
  public static final int time = 0x7f09049b;

  public static final int time_edit = 0x7f09049c;

  public static final int time_mask = 0x7f09049d;

  public static final int timepicker = 0x7f09049e;

  public static final int timer = 0x7f09049f;

  public static final int timer_tip = 0x7f0904a0;

  public static final int timer_tip_container = 0x7f0904a1;

  /**
   * title (0x4a2), titleBar and titleDividerNoCustom (0x4a3–0x4a4), then title_container and
   * title_template (0x4a5–0x4a6). The same prefix, capital, underscore sequence applies.
   */
  public static final int title = 0x7f0904a2;

  public static final int titleBar = 0x7f0904a3;

  public static final int titleDividerNoCustom = 0x7f0904a4;

  public static final int title_container = 0x7f0904a5;

  public static final int title_template = 0x7f0904a6;

  /**
   * toger_main_scan_frame (0x4a7) comes before toggle (0x4a8) because 'e' (0x65) is below 'g'
   * (0x67) at the fourth character. Both precede toolbar on 'g' < 'o'.
   */
  public static final int toger_main_scan_frame = 0x7f0904a7;

  public static final int toggle = 0x7f0904a8;

  public static final int toggle_layout = 0x7f0904a9;

  public static final int toolbar = 0x7f0904aa;

  public static final int toolbar_title = 0x7f0904ab;

  /**
   * top (0x4ac) and topPanel (0x4ad) precede top_background through top_line (0x4ae–0x4b2) on 'P'
   * < '_'. touch_outside (0x4b3) follows since 'u' > 'p'.
   */
  public static final int top = 0x7f0904ac;

  public static final int topPanel = 0x7f0904ad;

  public static final int top_background = 0x7f0904ae;

  public static final int top_bar = 0x7f0904af;

  public static final int top_container = 0x7f0904b0;

  public static final int top_divider_line = 0x7f0904b1;

  public static final int top_line = 0x7f0904b2;

  public static final int touch_outside = 0x7f0904b3;

  public static final int toyger_face_circle_hole_view = 0x7f0904b4;

  public static final int toyger_face_eye_loading_page = 0x7f0904b5;

  public static final int toyger_main_page = 0x7f0904b6;

  public static final int trans_fail_icon = 0x7f0904b7;

  public static final int transitionToEnd = 0x7f0904b8;

  public static final int transitionToStart = 0x7f0904b9;

  public static final int transition_current_scene = 0x7f0904ba;

  public static final int transition_layout_save = 0x7f0904bb;

  public static final int transition_position = 0x7f0904bc;

  public static final int transition_scene_layoutid_cache = 0x7f0904bd;

  public static final int transition_transform = 0x7f0904be;

  public static final int triangle = 0x7f0904bf;

  /**
   * The camelCase tv names tvCamera through tvUserName (0x4c0–0x4c6) precede every tv_ name,
   * because capitals sort under the underscore.
   */
  public static final int tvCamera = 0x7f0904c0;

  public static final int tvCheck = 0x7f0904c1;

  public static final int tvDistance = 0x7f0904c2;

  public static final int tvSign = 0x7f0904c3;

  public static final int tvTitle = 0x7f0904c4;

  public static final int tvUserBasicInfo = 0x7f0904c5;

  public static final int tvUserName = 0x7f0904c6;

  /**
   * tv_PlayPause (0x4c7), tv_Quit (0x4c8) and tv_Stop (0x4c9) come before tv_about (0x4ca) because
   * their capital letter after "tv_" sorts below any lower-case letter.
   */
  public static final int tv_PlayPause = 0x7f0904c7;

  public static final int tv_Quit = 0x7f0904c8;

  public static final int tv_Stop = 0x7f0904c9;

  public static final int tv_about = 0x7f0904ca;

  /**
   * The tv_ group as a whole runs from 0x4c7 to 0x549, 0x82 (130) apart, so 131 constants. At
   * 0x4ff to 0x500 (tv_id_card_input to tv_image_count) the low byte wraps a fifth time inside
   * this group.
   */
  public static final int tv_accept = 0x7f0904cb;

  public static final int tv_action = 0x7f0904cc;

  public static final int tv_affinity = 0x7f0904cd;

  public static final int tv_agreement = 0x7f0904ce;

  public static final int tv_alipay_desc = 0x7f0904cf;

  public static final int tv_amount = 0x7f0904d0;

  public static final int tv_amount_unit = 0x7f0904d1;

  public static final int tv_app_title = 0x7f0904d2;

  public static final int tv_app_version = 0x7f0904d3;

  public static final int tv_balanceTime = 0x7f0904d4;

  public static final int tv_bill_amount = 0x7f0904d5;

  public static final int tv_bill_tip = 0x7f0904d6;

  public static final int tv_bind_alipay = 0x7f0904d7;

  public static final int tv_bind_alipay_status = 0x7f0904d8;

  public static final int tv_button_unable_tip = 0x7f0904d9;

  public static final int tv_call_duration = 0x7f0904da;

  public static final int tv_call_per_min = 0x7f0904db;

  public static final int tv_call_total_income = 0x7f0904dc;

  public static final int tv_camera_switch = 0x7f0904dd;

  public static final int tv_cancel = 0x7f0904de;

  public static final int tv_cannot_exchange_amount = 0x7f0904df;

  public static final int tv_city = 0x7f0904e0;

  public static final int tv_coin_amount = 0x7f0904e1;

  public static final int tv_confirm = 0x7f0904e2;

  public static final int tv_contact = 0x7f0904e3;

  public static final int tv_content = 0x7f0904e4;

  public static final int tv_date_time = 0x7f0904e5;

  public static final int tv_des = 0x7f0904e6;

  public static final int tv_desc = 0x7f0904e7;

  public static final int tv_diamond_amount = 0x7f0904e8;

  public static final int tv_duration = 0x7f0904e9;

  public static final int tv_empty = 0x7f0904ea;

  public static final int tv_error_message = 0x7f0904eb;

  public static final int tv_error_tip = 0x7f0904ec;

  public static final int tv_exchange_amount = 0x7f0904ed;

  public static final int tv_exchange_tip = 0x7f0904ee;

  public static final int tv_finish_subtitle = 0x7f0904ef;

  public static final int tv_finish_title = 0x7f0904f0;

  public static final int tv_folder_name = 0x7f0904f1;

  public static final int tv_fps = 0x7f0904f2;

  public static final int tv_gender_tip = 0x7f0904f3;

  public static final int tv_get_title = 0x7f0904f4;

  public static final int tv_gif = 0x7f0904f5;

  public static final int tv_gift_amount = 0x7f0904f6;

  public static final int tv_gift_desc = 0x7f0904f7;

  public static final int tv_gift_picker_title = 0x7f0904f8;

  public static final int tv_gift_tip = 0x7f0904f9;

  public static final int tv_gift_title = 0x7f0904fa;

  public static final int tv_hangup = 0x7f0904fb;

  public static final int tv_hint = 0x7f0904fc;

  public static final int tv_hit_letter = 0x7f0904fd;

  public static final int tv_id_card = 0x7f0904fe;

  public static final int tv_id_card_input = 0x7f0904ff;

  /**
   * tv_image_count is offset 0x500, or 1280. Its decimal value is 2131296256 + 1280 = 2131297536,
   * which can help when matching a logged number back to a name.
   */
  public static final int tv_image_count = 0x7f090500;

  public static final int tv_income_exchange_desc = 0x7f090501;

  public static final int tv_isGif = 0x7f090502;

  public static final int tv_label = 0x7f090503;

  public static final int tv_logout = 0x7f090504;

  public static final int tv_long_chart = 0x7f090505;

  public static final int tv_media_num = 0x7f090506;

  public static final int tv_message = 0x7f090507;

  public static final int tv_message_tip = 0x7f090508;

  public static final int tv_musicStatus = 0x7f090509;

  public static final int tv_musicTime = 0x7f09050a;

  public static final int tv_musicTotal = 0x7f09050b;

  public static final int tv_mute = 0x7f09050c;

  public static final int tv_mycoin_balance = 0x7f09050d;

  public static final int tv_nav_subtitle = 0x7f09050e;

  public static final int tv_nav_title = 0x7f09050f;

  public static final int tv_nickname = 0x7f090510;

  public static final int tv_online_state = 0x7f090511;

  public static final int tv_pager_indicator = 0x7f090512;

  public static final int tv_payment_title = 0x7f090513;

  public static final int tv_phone = 0x7f090514;

  public static final int tv_policy = 0x7f090515;

  public static final int tv_price = 0x7f090516;

  public static final int tv_privacy = 0x7f090517;

  public static final int tv_prompt = 0x7f090518;

  public static final int tv_push_switch_subtitle = 0x7f090519;

  public static final int tv_push_switch_title = 0x7f09051a;

  public static final int tv_randome_username = 0x7f09051b;

  /**
   * tv_real_name (0x51c) precedes tv_real_name_input, _status and _tip (0x51d–0x51f).
   * tv_real_people and its _badge, _status and _title variants follow on 'p' > 'n'.
   */
  public static final int tv_real_name = 0x7f09051c;

  public static final int tv_real_name_input = 0x7f09051d;

  public static final int tv_real_name_status = 0x7f09051e;

  public static final int tv_real_name_tip = 0x7f09051f;

  public static final int tv_real_people = 0x7f090520;

  public static final int tv_real_people_badge = 0x7f090521;

  public static final int tv_real_people_status = 0x7f090522;

  public static final int tv_real_people_title = 0x7f090523;

  public static final int tv_recover_face_shape = 0x7f090524;

  public static final int tv_recover_face_skin = 0x7f090525;

  public static final int tv_red_pack_desc = 0x7f090526;

  public static final int tv_red_pack_title = 0x7f090527;

  public static final int tv_regeion = 0x7f090528;

  public static final int tv_reject = 0x7f090529;

  public static final int tv_require = 0x7f09052a;

  public static final int tv_result_info = 0x7f09052b;

  public static final int tv_reward_amount = 0x7f09052c;

  public static final int tv_reward_desc = 0x7f09052d;

  public static final int tv_reward_title = 0x7f09052e;

  public static final int tv_robot_session_continue = 0x7f09052f;

  public static final int tv_robot_text = 0x7f090530;

  public static final int tv_save = 0x7f090531;

  public static final int tv_section_title = 0x7f090532;

  public static final int tv_selected = 0x7f090533;

  public static final int tv_sign = 0x7f090534;

  public static final int tv_sign_out = 0x7f090535;

  public static final int tv_speaker = 0x7f090536;

  public static final int tv_style_none = 0x7f090537;

  public static final int tv_subtitle = 0x7f090538;

  public static final int tv_task_amount = 0x7f090539;

  public static final int tv_task_desc = 0x7f09053a;

  public static final int tv_task_progress = 0x7f09053b;

  public static final int tv_task_status = 0x7f09053c;

  public static final int tv_task_title = 0x7f09053d;

  public static final int tv_text = 0x7f09053e;

  public static final int tv_third = 0x7f09053f;

  public static final int tv_time = 0x7f090540;

  public static final int tv_tip = 0x7f090541;

  public static final int tv_tips = 0x7f090542;

  public static final int tv_title = 0x7f090543;

  public static final int tv_today_amount = 0x7f090544;

  public static final int tv_user_desc = 0x7f090545;

  public static final int tv_user_name = 0x7f090546;

  public static final int tv_waiting_tip = 0x7f090547;

  public static final int tv_welcome_content = 0x7f090548;

  public static final int tv_welcome_title = 0x7f090549;

  /**
   * The txt_stage_ names (0x54a–0x54c) order on 'i' < 'l' after "txt_stage_", and come after every
   * tv_ name because 'x' > 'v' at the second character.
   */
  public static final int txt_stage_idcard_back = 0x7f09054a;

  public static final int txt_stage_idcard_front = 0x7f09054b;

  public static final int txt_stage_livness = 0x7f09054c;

  /**
   * ucrop (0x54d), ucrop_frame and ucrop_photobox (0x54e–0x54f) follow the prefix rule. unchecked
   * (0x550) follows on 'n' > 'c'.
   */
  public static final int ucrop = 0x7f09054d;

  public static final int ucrop_frame = 0x7f09054e;

  public static final int ucrop_photobox = 0x7f09054f;

  public static final int unchecked = 0x7f090550;

  public static final int uniform = 0x7f090551;

  public static final int unlabeled = 0x7f090552;

  public static final int unread_number_tip = 0x7f090553;

  public static final int up = 0x7f090554;

  public static final int useLogo = 0x7f090555;

  public static final int user_album_pager = 0x7f090556;

  public static final int user_album_thumbs = 0x7f090557;

  /**
   * The user_profile_ names (0x558–0x55d) order on 'a' < 'd' < 'g' < 'i' < 't', with _title before
   * _toggle since 'i' < 'o'. They follow user_album_ because 'p' > 'a'.
   */
  public static final int user_profile_avatar = 0x7f090558;

  public static final int user_profile_desc = 0x7f090559;

  public static final int user_profile_gender = 0x7f09055a;

  public static final int user_profile_id = 0x7f09055b;

  public static final int user_profile_title = 0x7f09055c;

  public static final int user_profile_toggle = 0x7f09055d;

  /**
   * utvBottomIconView through utvTopIconView (0x55e–0x561) order by capital letter 'B' < 'L' < 'R'
   * < 'T'. They come after user_ names since 't' > 's' at the second character.
   */
  public static final int utvBottomIconView = 0x7f09055e;

  public static final int utvLeftIconView = 0x7f09055f;

  public static final int utvRightIconView = 0x7f090560;

  public static final int utvTopIconView = 0x7f090561;

  public static final int v_bottom_line = 0x7f090562;

  public static final int v_divider = 0x7f090563;

  public static final int v_line = 0x7f090564;

  public static final int v_middle_line = 0x7f090565;

  public static final int v_top_line = 0x7f090566;

  public static final int vciv_code = 0x7f090567;

  public static final int version_layout = 0x7f090568;

  public static final int version_textview = 0x7f090569;

  /**
   * video (0x56a), videoIcon (0x56b) and videoView (0x56c) precede video_icon (0x56d), video_line,
   * video_play_preview and video_view. So video_view and videoView get values four apart.
   */
  public static final int video = 0x7f09056a;

  public static final int videoIcon = 0x7f09056b;

  public static final int videoView = 0x7f09056c;

  public static final int video_icon = 0x7f09056d;

  public static final int video_line = 0x7f09056e;

  public static final int video_play_preview = 0x7f09056f;

  public static final int video_view = 0x7f090570;

  public static final int viewBorder = 0x7f090571;

  public static final int viewClickMask = 0x7f090572;

  public static final int viewPager = 0x7f090573;

  /**
   * view_count_tag (0x574) sorts after viewPager (0x573) and before view_tree_lifecycle_owner
   * (0x57a). viewpager (0x57d) comes after all the view_ names because 'p' (0x70) is above '_'.
   */
  public static final int view_count_tag = 0x7f090574;

  public static final int view_index_tag = 0x7f090575;

  public static final int view_offset_helper = 0x7f090576;

  public static final int view_overlay = 0x7f090577;

  public static final int view_pager_image = 0x7f090578;

  public static final int view_tag = 0x7f090579;

  /**
   * The three view_tree_ names (0x57a–0x57c) order on 'l' < 's' < 'v' in their third word, a plain
   * character comparison.
   */
  public static final int view_tree_lifecycle_owner = 0x7f09057a;

  public static final int view_tree_saved_state_registry_owner = 0x7f09057b;

  public static final int view_tree_view_model_store_owner = 0x7f09057c;

  public static final int viewpager = 0x7f09057d;

  public static final int visible = 0x7f09057e;

  public static final int visible_removing_fragment_view_tag = 0x7f09057f;

  public static final int voice = 0x7f090580;

  public static final int voice_trans_layout = 0x7f090581;

  public static final int voice_trans_text = 0x7f090582;

  public static final int vv_divider = 0x7f090583;

  public static final int vv_local_user = 0x7f090584;

  public static final int watch_image_view = 0x7f090585;

  public static final int watch_picture_activity_layout = 0x7f090586;

  /**
   * webView (0x587) and web_view (0x588) are adjacent, with the camelCase spelling first since 'V'
   * < '_'. They are distinct constants with distinct values.
   */
  public static final int webView = 0x7f090587;

  public static final int web_view = 0x7f090588;

  /**
   * The widget_video_view_ names fill 0x589 to 0x590, seven apart, so eight values ordered cover,
   * full, icon, indicator, mask, pause, texture, time. _icon precedes _indicator on 'c' < 'n'.
   */
  public static final int widget_video_view_cover = 0x7f090589;

  public static final int widget_video_view_full = 0x7f09058a;

  public static final int widget_video_view_icon = 0x7f09058b;

  public static final int widget_video_view_indicator = 0x7f09058c;

  public static final int widget_video_view_mask = 0x7f09058d;

  public static final int widget_video_view_pause = 0x7f09058e;

  public static final int widget_video_view_texture = 0x7f09058f;

  public static final int widget_video_view_time = 0x7f090590;

  /**
   * width (0x591), withText (0x592) and withinBounds (0x593) split on the fourth character: 'd'
   * (0x64) is below 'h' (0x68). Then 'T' (0x54) is below 'i' (0x69) for the last pair.
   */
  public static final int width = 0x7f090591;

  public static final int withText = 0x7f090592;

  public static final int withinBounds = 0x7f090593;

  /**
   * wrap (0x594) and wrap_content (0x595) are adjacent by the prefix rule. wrapper_controls
   * (0x596) follows because 'p' (0x70) is above '_'.
   */
  public static final int wrap = 0x7f090594;

  public static final int wrap_content = 0x7f090595;

  public static final int wrapper_controls = 0x7f090596;

  public static final int wrapper_reset_rotate = 0x7f090597;

  public static final int wrapper_rotate_by_angle = 0x7f090598;

  public static final int wrapper_states = 0x7f090599;

  /**
   * xpopup_divider (0x59a), xpopup_divider1 and xpopup_divider2 (0x59b–0x59c) show the bare name
   * first and the digit suffixes next. Single-digit suffixes stay in numeric order here.
   */
  public static final int xpopup_divider = 0x7f09059a;

  public static final int xpopup_divider1 = 0x7f09059b;

  public static final int xpopup_divider2 = 0x7f09059c;

  public static final int year = 0x7f09059d;

  public static final int yixin_profile_buddy_operations = 0x7f09059e;

  /**
   * Highest value, 0x7f09059f, offset 0x59f (1439), so the table holds 1440 constants. Its decimal
   * form is 2131297695. A new name sorting after this one would take 0x7f0905a0; one sorting
   * earlier would push every later value, this one included, up by one.
   */
  public static final int zero_corner_chip = 0x7f09059f;

  /**
   * Private and empty, so no instance can be made from outside, and because the class is final
   * nothing can extend it to reach this constructor.
   */
  private R$id() {}
}
