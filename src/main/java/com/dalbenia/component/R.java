package com.dalbenia.component;

public final class R {
    private R() {}

    public static final class attr {
        public static final int accountBalance = 0x7f040006;
        public static final int accountName = 0x7f040007;
        public static final int accountNumber = 0x7f040008;
        public static final int accountSelectorStyle = 0x7f04000b;
        public static final int actionListItemDescriptionOne = 0x7f04001c;
        public static final int actionListItemDescriptionTwo = 0x7f04001d;
        public static final int actionListItemIcon = 0x7f04001e;
        public static final int actionListItemLabel = 0x7f04001f;
        public static final int actionListItemType = 0x7f040020;
        public static final int amountHint = 0x7f040048;
        public static final int animatedTransformationDelay = 0x7f04004c;
        public static final int channelContent = 0x7f0400db;
        public static final int channelContentPosition = 0x7f0400dc;
        public static final int checklistTitle = 0x7f0400ec;
        public static final int colorError = 0x7f04015e;
        public static final int colorTextSupport = 0x7f0401b0;
        public static final int currencyCode = 0x7f0401ec;
        public static final int currencyList = 0x7f0401f0;
        public static final int currentValue = 0x7f0401f2;
        public static final int currentValueTextColor = 0x7f0401f3;
        public static final int disableAllViewsOnParent = 0x7f040212;
        public static final int displayFormat = 0x7f040216;
        public static final int hasAnimatedTransformation = 0x7f0402b3;
        public static final int headerText = 0x7f0402b5;
        public static final int maxDecimalDigits = 0x7f040c15;
        public static final int noteStyle = 0x7f040c4f;
        public static final int noteType = 0x7f040c50;
        public static final int notesDescription = 0x7f040c51;
        public static final int notesTitle = 0x7f040c52;
        public static final int pinLength = 0x7f040c7d;
        public static final int placeHolderName = 0x7f040c80;
        public static final int tipButtonText = 0x7f040db1;
        public static final int tipDefaultImage = 0x7f040db2;
        public static final int tipDescription = 0x7f040db3;
        public static final int tipImage = 0x7f040db4;
        public static final int tipTitle = 0x7f040db5;
        public static final int title = 0x7f040db6;
        public static final int titleTextColor = 0x7f040dc2;
        public static final int totalValue = 0x7f040dcd;
        public static final int totalValueTextColor = 0x7f040dce;
        private attr() {}
    }

    public static final class color {
        public static final int alert_dialog_message = 0x7f060024;
        public static final int alert_dialog_title = 0x7f060025;
        public static final int toolbar_background = 0x7f060379;
        private color() {}
    }

    public static final class dimen {
        public static final int amount_padding = 0x7f070053;
        public static final int amount_padding_start_with_arrow = 0x7f070054;
        public static final int amount_padding_start_without_arrow = 0x7f070055;
        public static final int amount_padding_top = 0x7f070056;

        public static final int review_card_elevation = 0x7f0702f2;
        public static final int channel_selection_border_width = 0x7f0700a8;
        public static final int channel_selection_min_height = 0x7f0700a9;
        public static final int currency_picker_width = 0x7f0700d9;
        public static final int pin_view_dimension = 0x7f0702e6;
        public static final int pin_view_field_bottom_padding = 0x7f0702e7;
        public static final int pin_view_field_dimension = 0x7f0702e8;
        public static final int pin_view_field_text_size = 0x7f0702e9;
        public static final int progressbar_width_height = 0x7f0702eb;
        public static final int step_bar_bottom_margin = 0x7f070300;
        public static final int step_bar_card_elevation = 0x7f070301;
        public static final int step_bar_child_default_margin = 0x7f070302;
        public static final int step_bar_corner_radius = 0x7f070303;
        public static final int step_bar_counter_default_margin = 0x7f070304;
        public static final int step_bar_min_height = 0x7f070305;
        public static final int tip_card_height = 0x7f07031f;
        public static final int web_view_top_margin = 0x7f07032c;

        private dimen() {}
    }

    public static final class drawable {
        public static final int action_channel_selection_radio_button = 0x7f080055;
        public static final int bottom_sheet_background = 0x7f0808c6;

        public static final int ic_status_danger = 0x7f080943;
        public static final int ic_status_info = 0x7f080944;
        public static final int ic_status_success = 0x7f080945;
        public static final int ic_status_warning = 0x7f080946;
        public static final int ic_tip_default_image = 0x7f08094a;
        public static final int ic_baseline_close_24 = 0x7f08090c;
        public static final int ic_baseline_arrow_back_24 = 0x7f08090b;
        public static final int ic_check_circle = 0x7f080910;
        public static final int ic_chevron_right_black = 0x7f080917;
        public static final int ic_sample_icon = 0x7f08093d;
        public static final int mcb_channel_selection_item_background = 0x7f08096e;
        private drawable() {}
    }

    public static final class id {
        public static final int rootProgressView = 0x7f0a0377;
        public static final int al_description_txt_one = 0x7f0a009a;
        public static final int al_description_txt_two = 0x7f0a009b;
        public static final int al_divider = 0x7f0a009c;
        public static final int al_label_txt = 0x7f0a009d;
        public static final int al_left_icon = 0x7f0a009e;
        public static final int al_right_icon = 0x7f0a009f;
        public static final int amountTextInputLayout = 0x7f0a00a9;
        public static final int central_button = 0x7f0a013f;
        public static final int clickViewPinView = 0x7f0a0155;
        public static final int closeBtnCard = 0x7f0a0159;
        public static final int constaintParentAccountSelector = 0x7f0a0169;
        public static final int constraintParentAccountList = 0x7f0a0173;
        public static final int containerPinView = 0x7f0a017f;
        public static final int containerPinViewFields = 0x7f0a0180;
        public static final int currencyAutoCompleteView = 0x7f0a0190;
        public static final int currencyTextInputView = 0x7f0a0192;
        public static final int danger = 0x7f0a0198;
        public static final int defaultAccountSelector = 0x7f0a01a1;
        public static final int defaultAction = 0x7f0a01a2;
        public static final int dialog_message = 0x7f0a01ab;
        public static final int dialog_title = 0x7f0a01ac;
        public static final int disabled = 0x7f0a01b2;
        public static final int edtAmount = 0x7f0a01ce;
        public static final int edtPinViewPlaceHolder = 0x7f0a01d1;
        public static final int english = 0x7f0a01db;
        public static final int filled = 0x7f0a01ed;
        public static final int filledNoAmount = 0x7f0a01ee;
        public static final int french = 0x7f0a0209;
        public static final int iconAction = 0x7f0a0229;
        public static final int imChecklistIcon = 0x7f0a0231;
        public static final int imvAccountListIcon = 0x7f0a024e;
        public static final int imvChevron = 0x7f0a024f;
        public static final int mcbWebView = 0x7f0a02b7;
        public static final int mcb_tip_btn = 0x7f0a02b8;
        public static final int mcb_tip_container = 0x7f0a02b9;
        public static final int mcb_tip_desc_text = 0x7f0a02ba;
        public static final int mcb_tip_header_text = 0x7f0a02bb;
        public static final int mcb_tip_imageView = 0x7f0a02bc;
        public static final int negative_button = 0x7f0a0309;
        public static final int neutral_button = 0x7f0a030c;
        public static final int noIcon = 0x7f0a030e;
        public static final int notesIcon = 0x7f0a031c;
        public static final int overDraftPageCountLabel = 0x7f0a032a;
        public static final int overDraftPageCountView = 0x7f0a032b;
        public static final int overdraft_cardView = 0x7f0a032c;
        public static final int pinViewField = 0x7f0a0350;
        public static final int positive_button = 0x7f0a0352;
        public static final int progressBar = 0x7f0a0356;
        public static final int progressBarView = 0x7f0a035a;
        public static final int radioChannelSelection = 0x7f0a0361;
        public static final int recyclerChannelSelection = 0x7f0a0366;
        public static final int review_item_divider = 0x7f0a036b;
        public static final int review_item_label = 0x7f0a036c;
        public static final int review_item_text1 = 0x7f0a036d;
        public static final int review_item_text2 = 0x7f0a036e;

        public static final int spacer_dialog = 0x7f0a03bb;
        public static final int review_list_container = 0x7f0a036f;
        public static final int single = 0x7f0a03ae;
        public static final int singleLighter = 0x7f0a03b0;
        public static final int success = 0x7f0a03dd;
        public static final int textHeader = 0x7f0a03f7;
        public static final int toolbar = 0x7f0a0422;
        public static final int tvChecklistItem = 0x7f0a043f;
        public static final int tvChecklistTitle = 0x7f0a0440;
        public static final int tvHeadingAccountListItem = 0x7f0a045b;
        public static final int tvTitle = 0x7f0a04d3;
        public static final int viewDecorAccountSelector = 0x7f0a04e1;
        public static final int multiListLighter = 0x7f0a02e9;
        public static final int tvSelectAccount = 0x7f0a04c9;
        public static final int rvCheckList = 0x7f0a037e;
        public static final int warning = 0x7f0a04f7;
        public static final int webContainer = 0x7f0a04f8;
        public static final int clNotesParent = 0x7f0a0153;
        public static final int rvNotesList = 0x7f0a0385;
        public static final int tvNotesListItem = 0x7f0a046f;
        public static final int tvNotesListItemPrefix = 0x7f0a0470;
        public static final int multiOne = 0x7f0a02ea;
        public static final int multiTwo = 0x7f0a02eb;
        public static final int info = 0x7f0a0251;
        public static final int tvAccountName = 0x7f0a0437;
        public static final int tvDescription = 0x7f0a0452;
        public static final int tvAccountNumber = 0x7f0a0438;
        public static final int tvAccountBalance = 0x7f0a0436;
        public static final int tvAccountAmount = 0x7f0a0435;
        public static final int multi = 0x7f0a02e6;
        public static final int multiLighter = 0x7f0a02e7;
        public static final int multiList = 0x7f0a02e8;

        private id() {}
    }

    public static final class layout {
        public static final int mcb_pin_view = 0x7f0d00c2;
        public static final int mcb_account_list_view = 0x7f0d00b6;
        public static final int mcb_account_selector_view = 0x7f0d00b7;
        public static final int mcb_action_list_item = 0x7f0d00b9;
        public static final int mcb_alert_dialog_view = 0x7f0d00ba;
        public static final int mcb_channel_selection = 0x7f0d00bb;
        public static final int mcb_channel_selection_radio = 0x7f0d00bc;
        public static final int mcb_checklist = 0x7f0d00bd;
        public static final int mcb_checklist_item = 0x7f0d00be;
        public static final int mcb_input_currency_amount = 0x7f0d00bf;
        public static final int mcb_notes = 0x7f0d00c0;
        public static final int mcb_notes_listing_item = 0x7f0d00c1;
        public static final int mcb_pin_view_field = 0x7f0d00c3;
        public static final int mcb_review_list_card = 0x7f0d00c4;
        public static final int mcb_review_list_item = 0x7f0d00c5;
        public static final int mcb_step_bar_view = 0x7f0d00c6;
        public static final int mcb_tip_card_view = 0x7f0d00c7;
        public static final int mcb_toolbar_standard = 0x7f0d00c9;
        public static final int mcb_view_progress_bar = 0x7f0d00ca;
        public static final int mcb_web_view = 0x7f0d00cb;

        private layout() {}
    }

    public static final class style {
        public static final int AccountListAmountTextView = 0x7f140000;
        public static final int AccountListItemHeading = 0x7f140001;
        public static final int AccountListItemName = 0x7f140002;
        public static final int AccountListItemNumber = 0x7f140003;
        public static final int AccountSelectorAccountName = 0x7f140004;
        public static final int AccountSelectorAccountNumber = 0x7f140005;
        public static final int AccountSelectorAmountTextView = 0x7f140006;
        public static final int ActionListItemDescription = 0x7f140007;
        public static final int ActionListItemLabel = 0x7f140008;
        public static final int MCBPinViewField = 0x7f14012e;
        public static final int MCBPinViewTheme = 0x7f14012f;
        public static final int ReviewListItemLabel = 0x7f14015a;
        public static final int ReviewListItemText = 0x7f14015b;

        public static final int mcbAlertDialog = 0x7f1404fa;
        public static final int mcbDialogMessage = 0x7f1404fb;
        public static final int mcbDialogTitle = 0x7f1404fc;
        public static final int mcbStepBarCounterTextViewStyle = 0x7f1404fd;
        public static final int mcbStepBarTextViewStyle = 0x7f1404fe;
        public static final int checkListItemTitle = 0x7f1404f7;
        public static final int editText_CurrencyPicker = 0x7f1404f8;
        public static final int inputAmount = 0x7f1404f9;
        public static final int notesListing = 0x7f1404ff;
        public static final int notesListingItemDot = 0x7f140500;
        public static final int notesTitle = 0x7f140501;
        public static final int textInputLayout_CurrencyPicker = 0x7f140520;
        public static final int tipDescriptionStyle = 0x7f140521;
        public static final int tipImageStyle = 0x7f140522;
        public static final int tipTitleStyle = 0x7f140523;

        private style() {}
    }

    public static final class styleable {
        public static final int MCBAccountSelector_accountBalance = 0;
        public static final int MCBAccountSelector_accountName = 1;
        public static final int MCBAccountSelector_accountNumber = 2;
        public static final int MCBAccountSelector_accountSelectorStyle = 3;
        public static final int MCBAccountSelector_currencyCode = 4;
        public static final int MCBAccountSelector_placeHolderName = 5;
        public static final int MCBActionListItem_actionListItemDescriptionOne = 0;
        public static final int MCBActionListItem_actionListItemDescriptionTwo = 1;
        public static final int MCBActionListItem_actionListItemIcon = 2;
        public static final int MCBActionListItem_actionListItemLabel = 3;
        public static final int MCBActionListItem_actionListItemType = 4;
        public static final int MCBChannelSelection_channelContent = 0;
        public static final int MCBChannelSelection_channelContentPosition = 1;
        public static final int MCBCheckListComponent_android_entries = 0;
        public static final int MCBCheckListComponent_checklistTitle = 1;
        public static final int MCBNotes_android_entries = 0;
        public static final int MCBNotes_noteStyle = 1;
        public static final int MCBNotes_noteType = 2;
        public static final int MCBNotes_notesDescription = 3;
        public static final int MCBNotes_notesTitle = 4;
        public static final int MCBPinView_animatedTransformationDelay = 0;
        public static final int MCBPinView_hasAnimatedTransformation = 1;
        public static final int MCBPinView_pinLength = 2;
        public static final int MCBProgressBarView_disableAllViewsOnParent = 0;
        public static final int MCBStepBarComponent_currentValue = 0;
        public static final int MCBStepBarComponent_currentValueTextColor = 1;
        public static final int MCBStepBarComponent_title = 2;
        public static final int MCBStepBarComponent_titleTextColor = 3;
        public static final int MCBStepBarComponent_totalValue = 4;
        public static final int MCBStepBarComponent_totalValueTextColor = 5;
        public static final int MCBTipCardComponent_tipButtonText = 0;
        public static final int MCBTipCardComponent_tipDefaultImage = 1;
        public static final int MCBTipCardComponent_tipDescription = 2;
        public static final int MCBTipCardComponent_tipImage = 3;
        public static final int MCBTipCardComponent_tipTitle = 4;
        public static final int McbActionCurrencyComponent_amountHint = 0;
        public static final int McbActionCurrencyComponent_currencyList = 1;
        public static final int McbActionCurrencyComponent_displayFormat = 2;
        public static final int McbActionCurrencyComponent_headerText = 3;
        public static final int McbActionCurrencyComponent_maxDecimalDigits = 4;
        public static final int[] MCBAccountSelector = {
                0x7f040006, 0x7f040007, 0x7f040008, 0x7f04000b,
                0x7f0401ec, 0x7f040c80
        };
        public static final int[] MCBActionListItem = {
                0x7f04001c, 0x7f04001d, 0x7f04001e, 0x7f04001f,
                0x7f040020
        };
        public static final int[] MCBChannelSelection = {
                0x7f0400db, 0x7f0400dc
        };
        public static final int[] MCBCheckListComponent = {
                0x010100b2, 0x7f0400ec
        };
        public static final int[] MCBNotes = {
                0x010100b2, 0x7f040c4f, 0x7f040c50, 0x7f040c51,
                0x7f040c52
        };
        public static final int[] MCBPinView = {
                0x7f04004c, 0x7f0402b3, 0x7f040c7d
        };
        public static final int[] MCBProgressBarView = {
                0x7f040212
        };
        public static final int[] MCBStepBarComponent = {
                0x7f0401f2, 0x7f0401f3, 0x7f040db6, 0x7f040dc2,
                0x7f040dcd, 0x7f040dce
        };
        public static final int[] MCBTipCardComponent = {
                0x7f040db1, 0x7f040db2, 0x7f040db3, 0x7f040db4,
                0x7f040db5
        };
        public static final int[] McbActionCurrencyComponent = {
                0x7f040048, 0x7f0401f0, 0x7f040216, 0x7f0402b5,
                0x7f040c15
        };
        private styleable() {}
    }

}
