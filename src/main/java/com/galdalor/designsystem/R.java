package com.galdalor.designsystem;

public final class R {
  private R() {
  }

  public static final class attr {
    public static final int Heading1Text = 2130968576;

    public static final int Heading2Text = 2130968577;

    public static final int Heading3Text = 2130968578;

    public static final int Heading4Text = 2130968579;

    public static final int InputLabelText = 2130968580;

    public static final int actionIcon = 2130968602;

    public static final int actionText = 2130968629;

    public static final int amountInputField = 2130968649;

    public static final int bodyLargeText = 2130968712;

    public static final int bodyLargeTextBold = 2130968713;

    public static final int bodyMediumText = 2130968714;

    public static final int bodyMediumTextBold = 2130968715;

    public static final int bodySmallText = 2130968716;

    public static final int bodyXLargeText = 2130968717;

    public static final int buttonStyleConfirm = 2130968748;

    public static final int buttonStyleLinkIcon = 2130968752;

    public static final int buttonStyleQuickButtonLarge = 2130968754;

    public static final int buttonStyleRoundedOutline = 2130968755;

    public static final int buttonStyleSmallConfirm = 2130968758;

    public static final int buttonStyleSmallLinkIcon = 2130968762;

    public static final int cameraField = 2130968775;

    public static final int cameraFieldEdit = 2130968776;

    public static final int contactsField = 2130969020;

    public static final int contactsFieldEdit = 2130969021;

    public static final int currencyField = 2130969069;

    public static final int currencyFieldEdit = 2130969070;

    public static final int infoTextField = 2130971452;

    public static final int infoTextFieldEdit = 2130971453;

    public static final int inputField = 2130971461;

    public static final int inputFieldEdit = 2130971462;

    public static final int inputReadOnlyField = 2130971469;

    public static final int inputReadOnlyFieldEdit = 2130971470;

    public static final int normalCheckBox = 2130971725;

    public static final int passwordField = 2130971754;

    public static final int passwordFieldEdit = 2130971755;

    public static final int searchField = 2130971836;

    public static final int searchFieldEdit = 2130971837;

    public static final int searchGlobalField = 2130971838;

    public static final int searchGlobalFieldEdit = 2130971839;

    public static final int selectField = 2130971847;

    public static final int selectFieldEdit = 2130971848;

    public static final int spacerLarge = 2130971887;

    public static final int spacerMedium = 2130971888;

    public static final int spacerNil = 2130971889;

    public static final int spacerSmall = 2130971890;

    public static final int spacerXLarge = 2130971891;

    public static final int textBoxField = 2130972045;

    public static final int textBoxFieldEdit = 2130972046;

    public static final int vectorChangeableColor = 2130972137;

    public static final int vectorFilled = 2130972138;

    public static final int vectorIconColor = 2130972139;

    public static final int vectorOutlined = 2130972140;

    public static final int vectorTowTone = 2130972142;

    private attr() {
    }
  }

  public static final class color {
    public static final int accent_celadon = 2131099673;

    public static final int accent_cobalt_blue = 2131099674;

    public static final int accent_french_sky = 2131099675;

    public static final int accent_jonquil = 2131099676;

    public static final int accent_keppel = 2131099677;

    public static final int accent_mac_cheese = 2131099678;

    public static final int accent_orange = 2131099681;

    public static final int accent_oxford_blue = 2131099682;

    public static final int accent_ultra_red = 2131099683;

    public static final int button_confirm_selector_bg = 2131099843;

    public static final int button_confirm_selector_text = 2131099844;

    public static final int button_link_selector_bg = 2131099845;

    public static final int button_link_selector_text = 2131099846;

    public static final int button_primary_highlight_selector_bg = 2131099849;

    public static final int button_primary_highlight_selector_text = 2131099850;

    public static final int button_primary_selector_bg = 2131099851;

    public static final int button_primary_selector_text = 2131099852;

    public static final int button_quick_action_selector_bg = 2131099853;

    public static final int button_quick_action_selector_text = 2131099854;

    public static final int button_secondary_selector_bg = 2131099855;

    public static final int button_secondary_selector_border = 2131099856;

    public static final int button_secondary_selector_text = 2131099857;

    public static final int button_toggle_selector = 2131099858;

    public static final int checkbox_checked = 2131099863;

    public static final int checkbox_un_checked = 2131099865;

    public static final int input_box_stroke_color = 2131099978;

    public static final int input_label_text = 2131099979;

    public static final int link_darker = 2131099980;

    public static final int link_darkest = 2131099981;

    public static final int link_default = 2131099982;

    public static final int link_lighter = 2131099983;

    public static final int link_lightest = 2131099984;

    public static final int link_primary_default = 2131099985;

    public static final int mcb_fast_scroll_text_blue = 2131100410;

    public static final int neutral_black = 2131100465;

    public static final int neutral_cultured_01 = 2131100466;

    public static final int neutral_cultured_02 = 2131100467;

    public static final int neutral_davys_grey = 2131100468;

    public static final int neutral_gainsboro = 2131100469;

    public static final int neutral_light_grey = 2131100470;

    public static final int neutral_platinum = 2131100471;

    public static final int neutral_quicksilver = 2131100472;

    public static final int neutral_white = 2131100473;

    public static final int primary_darker = 2131100482;

    public static final int primary_darkest = 2131100483;

    public static final int primary_default = 2131100484;

    public static final int primary_lighter = 2131100485;

    public static final int primary_lightest = 2131100486;

    public static final int secondary_darker = 2131100499;

    public static final int secondary_darkest = 2131100500;

    public static final int secondary_default = 2131100501;

    public static final int secondary_lighter = 2131100502;

    public static final int secondary_lightest = 2131100503;

    public static final int selector_checkbox_color = 2131100508;

    public static final int semi_white = 2131100509;

    public static final int system_caution = 2131100527;

    public static final int system_information = 2131100528;

    public static final int system_negative = 2131100529;

    public static final int system_positive = 2131100530;

    public static final int transparent = 2131100540;

    private color() {
    }
  }

  public static final class dimen {
    public static final int bodyLarge = 2131165337;

    public static final int bodyMedium = 2131165338;

    public static final int bodySmall = 2131165339;

    public static final int bodyXLarge = 2131165340;

    public static final int button_icon_radius = 2131165343;

    public static final int button_large_height = 2131165344;

    public static final int button_large_line_height = 2131165345;

    public static final int button_line_multiplier = 2131165346;

    public static final int button_small_height = 2131165347;

    public static final int button_small_line_height = 2131165348;

    public static final int check_box_space_padding = 2131165354;

    public static final int corner_large = 2131165398;

    public static final int corner_medium = 2131165399;

    public static final int corner_small = 2131165400;

    public static final int elevation_large = 2131165464;

    public static final int elevation_medium = 2131165465;

    public static final int elevation_small = 2131165466;

    public static final int elevation_x_small = 2131165467;

    public static final int fast_scroll_overlay_demo_text_size = 2131165468;

    public static final int heading1 = 2131165478;

    public static final int heading2 = 2131165479;

    public static final int heading3 = 2131165480;

    public static final int heading4 = 2131165481;

    public static final int no_elevation = 2131165902;

    public static final int spacerLarge = 2131165942;

    public static final int spacerMedium = 2131165943;

    public static final int spacerMediumLarge = 2131165944;

    public static final int spacerMediumXLarge = 2131165945;

    public static final int spacerNil = 2131165946;

    public static final int spacerSmall = 2131165947;

    public static final int spacerXLarge = 2131165948;

    public static final int spacerXSmall = 2131165949;

    public static final int text_toolbar_expanded_margin_top = 2131165981;

    public static final int text_toolbar_expanded_title_margin_start = 2131165982;

    public static final int toolbarElevation = 2131165984;

    private dimen() {
    }
  }

  public static final class drawable {
    public static final int alert_information_color = 2131230806;

    public static final int app_launcher = 2131230807;

    public static final int app_launcher_round = 2131230808;

    public static final int background_togle_group_view = 2131232962;

    public static final int ic_action_dashboard = 2131233026;

    public static final int ic_action_search = 2131233028;

    public static final int ic_mcb_checkbox_checked = 2131233069;

    public static final int ic_mcb_checkbox_unchecked = 2131233070;

    public static final int ic_status_cancel = 2131233090;

    public static final int ic_status_info = 2131233092;

    public static final int ic_time_calendar = 2131233097;

    public static final int ic_toggle_visibility_off = 2131233099;

    public static final int ic_toggle_visibility_on = 2131233100;

    public static final int ic_tools_camera = 2131233101;

    public static final int ic_tools_contacts = 2131233102;

    public static final int input_readonly_bg_color = 2131233106;

    public static final int selector_checkbox = 2131233168;

    public static final int selector_password_toggle = 2131233169;

    public static final int tab_indicator = 2131233172;

    private drawable() {
    }
  }

  public static final class font {
    public static final int fonts = 2131296256;

    public static final int lato_bold_700 = 2131296259;

    public static final int lato_regular_normal_400 = 2131296261;

    public static final int lato_semi_bold_600 = 2131296262;

    private font() {
    }
  }

  public static final class id {
    public static final int avatarIcon = 2131362007;

    public static final int quickButton = 2131362654;

    public static final int quick_action_text = 2131362655;

    private id() {
    }
  }

  public static final class layout {
    public static final int mcb_action_button = 2131558584;

    private layout() {
    }
  }

  public static final class string {
    public static final int tool_action_button_title = 2131952358;

    private string() {
    }
  }

  public static final class style {
    public static final int AppBarLayoutStyle = 2132017169;

    public static final int CollapsingToolbar = 2132017445;

    public static final int MCBCheckBoxStyle = 2132017451;

    public static final int MCBIconView = 2132017452;

    public static final int MCBIconView_Button_large = 2132017453;

    public static final int MCBQuickAction = 2132017456;

    public static final int MCBQuickAction_large = 2132017457;

    public static final int MCBRoundedOutlineButton = 2132017458;

    public static final int MCBToggleButtonStyle = 2132017459;

    public static final int MCBToggleGroupStyle = 2132017460;

    public static final int ShapeAppearanceOverlay_MyApp_Button_Rounded = 2132017572;

    public static final int ShapeAppearanceOverlay_MyApp_Button_ToggleButton = 2132017573;

    public static final int ShapeAppearance_MCB_SmallComponent = 2132017534;

    public static final int TextAppearance_MCB_BodyLargeText = 2132017686;

    public static final int TextAppearance_MCB_BodyLargeTextBold = 2132017687;

    public static final int TextAppearance_MCB_BodyMediumText = 2132017688;

    public static final int TextAppearance_MCB_BodyMediumTextBold = 2132017689;

    public static final int TextAppearance_MCB_BodySmallText = 2132017690;

    public static final int TextAppearance_MCB_BodyXLargeText = 2132017691;

    public static final int TextAppearance_MCB_Headline1 = 2132017692;

    public static final int TextAppearance_MCB_Headline2 = 2132017693;

    public static final int TextAppearance_MCB_Headline3 = 2132017694;

    public static final int TextAppearance_MCB_Headline4 = 2132017695;

    public static final int ThemeOverlay_Backbase_TextInputLayout = 2132017859;

    public static final int ThemeOverlay_Backbase_TextInputLayout_AutoCompleteTextView = 2132017860;

    public static final int ThemeOverlay_Backbase_TextInputLayout_Counter = 2132017861;

    public static final int ThemeOverlay_Backbase_TextInputLayout_InputField = 2132017862;

    public static final int ThemeOverlay_Backbase_TextInputLayout_LeftIcon = 2132017863;

    public static final int ThemeOverlay_Backbase_TextInputLayout_LeftIcon_Search = 2132017864;

    public static final int ThemeOverlay_Backbase_TextInputLayout_LeftIcon_Search_Box = 2132017865;

    public static final int ThemeOverlay_Backbase_TextInputLayout_Password = 2132017866;

    public static final int ThemeOverlay_Backbase_TextInputLayout_RightIcon = 2132017868;

    public static final int ThemeOverlay_Backbase_TextInputLayout_RightIcon_Camera = 2132017869;

    public static final int ThemeOverlay_Backbase_TextInputLayout_RightIcon_Contacts = 2132017870;

    public static final int ThemeOverlay_Backbase_TextInputLayout_TextBox = 2132017872;

    public static final int ThemeOverlay_Backbase_TextInputLayout_readonly = 2132017873;

    public static final int Theme_MCBTheme = 2132017768;

    public static final int Theme_MCBTheme_TextView = 2132017769;

    public static final int Theme_MCBTheme_TextView_InputCaption = 2132017770;

    public static final int Theme_MCBTheme_vector = 2132017771;

    public static final int ToolbarStyle = 2132017965;

    public static final int Vector_IconFilled = 2132017966;

    public static final int Vector_IconOutlined = 2132017967;

    public static final int Vector_IconTowTone = 2132017968;

    public static final int Widget_Backbase_AutoCompleteTextView = 2132018046;

    public static final int Widget_Backbase_AutoCompleteTextView_fit = 2132018047;

    public static final int Widget_Backbase_Button_Confirm = 2132018052;

    public static final int Widget_Backbase_Button_Confirm_Small = 2132018053;

    public static final int Widget_Backbase_Button_Link = 2132018056;

    public static final int Widget_Backbase_Button_Link_Icon = 2132018057;

    public static final int Widget_Backbase_Button_Link_Icon_Small = 2132018058;

    public static final int Widget_Backbase_Button_Link_Small = 2132018059;

    public static final int Widget_Backbase_Button_Primary = 2132018060;

    public static final int Widget_Backbase_Button_Primary_Highlight = 2132018061;

    public static final int Widget_Backbase_Button_Primary_Highlight_Small = 2132018062;

    public static final int Widget_Backbase_Button_Primary_Small = 2132018063;

    public static final int Widget_Backbase_Button_Secondary = 2132018064;

    public static final int Widget_Backbase_Button_Secondary_Small = 2132018065;

    public static final int Widget_Backbase_Calendar = 2132018072;

    public static final int Widget_Backbase_InputAmountView = 2132018085;

    public static final int Widget_Backbase_TextInputLayout = 2132018114;

    public static final int Widget_Backbase_TextInputLayout_EditText = 2132018117;

    public static final int Widget_Backbase_TextInputLayout_EditText_Counter = 2132018118;

    public static final int Widget_Backbase_TextInputLayout_EditText_InputField = 2132018119;

    public static final int Widget_Backbase_TextInputLayout_EditText_LeftIcon = 2132018120;

    public static final int Widget_Backbase_TextInputLayout_EditText_LeftIcon_Search = 2132018121;

    public static final int Widget_Backbase_TextInputLayout_EditText_LeftIcon_Search_Box = 2132018122;

    public static final int Widget_Backbase_TextInputLayout_EditText_RightIcon = 2132018124;

    public static final int Widget_Backbase_TextInputLayout_EditText_RightIcon_CameraIcon = 2132018125;

    public static final int Widget_Backbase_TextInputLayout_EditText_RightIcon_Contacts = 2132018126;

    public static final int Widget_Backbase_TextInputLayout_EditText_TextBox = 2132018127;

    public static final int Widget_Backbase_TextInputLayout_EditText_readonly = 2132018128;

    public static final int Widget_Backbase_TextInputLayout_InputField = 2132018129;

    public static final int Widget_Backbase_TextInputLayout_InputField_Counter = 2132018130;

    public static final int Widget_Backbase_TextInputLayout_LeftIcon = 2132018131;

    public static final int Widget_Backbase_TextInputLayout_LeftIcon_Search = 2132018132;

    public static final int Widget_Backbase_TextInputLayout_LeftIcon_Search_Box = 2132018133;

    public static final int Widget_Backbase_TextInputLayout_Password = 2132018134;

    public static final int Widget_Backbase_TextInputLayout_Password_EditText = 2132018135;

    public static final int Widget_Backbase_TextInputLayout_RightIcon = 2132018137;

    public static final int Widget_Backbase_TextInputLayout_RightIcon_Camera = 2132018138;

    public static final int Widget_Backbase_TextInputLayout_RightIcon_Contacts = 2132018139;

    public static final int Widget_Backbase_TextInputLayout_TextBox = 2132018141;

    public static final int Widget_Backbase_TextInputLayout_dropdown = 2132018142;

    public static final int Widget_Backbase_TextInputLayout_readonly = 2132018143;

    public static final int Widget_MaterialComponents_Button_UnelevatedButton = 2132018324;

    private style() {
    }
  }

  public static final class styleable {
    public static final int McbActionButton_actionIcon = 0;

    public static final int McbActionButton_actionText = 1;

    public static final int[] McbActionButton = new int[] {
      2130968602,
      2130968629
    };

    private styleable() {
    }
  }
}
