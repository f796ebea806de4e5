/*
 * Turns an integer layout id plus an inflated root view into the matching view binding object. A
 * static table maps each known layout id to a small local number from 1 to 35, and a switch on
 * that number checks the root view's tag before building one binding class. Two holder classes
 * keep reverse tables: one maps tag strings back to layout ids, the other maps binding variable
 * numbers to property names. The tag strings checked in the switch are the same keys held in the
 * tag table, so a tag passed to getLayoutId and then to getDataBinder resolves to one binding. The
 * lookup tables are filled once, when the class or holder class is first loaded, and are only read
 * afterwards.
 */
package com.dalbenia.smartapprove;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalbenia.smartapprove.databinding.AuthenticationPasscodeEnrollScreenBindingImpl;
import com.dalbenia.smartapprove.databinding.AuthenticationStepGuideScreenBindingImpl;
import com.dalbenia.smartapprove.databinding.AuthorisePaymentWithMpinScreenBindingImpl;
import com.dalbenia.smartapprove.databinding.FragmentCompaniesRowBindingImpl;
import com.dalbenia.smartapprove.databinding.FragmentCompanyChangeBindingImpl;
import com.dalbenia.smartapprove.databinding.FragmentCompanySelectionBindingImpl;
import com.dalbenia.smartapprove.databinding.FragmentDashboardFilterBindingImpl;
import com.dalbenia.smartapprove.databinding.FragmentDashboardFilterRowBindingImpl;
import com.dalbenia.smartapprove.databinding.FragmentLoginAccountLockedBindingImpl;
import com.dalbenia.smartapprove.databinding.FragmentLoginBindingImpl;
import com.dalbenia.smartapprove.databinding.FragmentLoginDeviceDeRegisterBindingImpl;
import com.dalbenia.smartapprove.databinding.FragmentOnBoardingBindingImpl;
import com.dalbenia.smartapprove.databinding.FragmentOtpAuthenticationSuccessfulBindingImpl;
import com.dalbenia.smartapprove.databinding.FragmentOtpAuthenticationUnsuccessfulBindingImpl;
import com.dalbenia.smartapprove.databinding.FragmentPagerBindingImpl;
import com.dalbenia.smartapprove.databinding.FragmentPagerToolbarBindingImpl;
import com.dalbenia.smartapprove.databinding.FragmentPaymentsDetailApprovalLogRowBindingImpl;
import com.dalbenia.smartapprove.databinding.FragmentPaymentsDetailBindingImpl;
import com.dalbenia.smartapprove.databinding.FragmentPaymentsDetailRecyclerRowBindingImpl;
import com.dalbenia.smartapprove.databinding.FragmentPaymentsFooterBindingImpl;
import com.dalbenia.smartapprove.databinding.FragmentPaymentsRejectReasonBindingImpl;
import com.dalbenia.smartapprove.databinding.FragmentPaymentsRejectSuccesBindingImpl;
import com.dalbenia.smartapprove.databinding.FragmentPaymentsRowBindingImpl;
import com.dalbenia.smartapprove.databinding.FragmentRegisterLoginBindingImpl;
import com.dalbenia.smartapprove.databinding.FragmentRegistrationBiometricBindingImpl;
import com.dalbenia.smartapprove.databinding.FragmentRegistrationCreateConfirmMPinBindingImpl;
import com.dalbenia.smartapprove.databinding.FragmentRegistrationCreateConfirmMpinErrorBindingImpl;
import com.dalbenia.smartapprove.databinding.FragmentRegistrationOtpChannelSelectionBindingImpl;
import com.dalbenia.smartapprove.databinding.FragmentRegistrationOtpEnterBindingImpl;
import com.dalbenia.smartapprove.databinding.FragmentRegistrationSuccessBindingImpl;
import com.dalbenia.smartapprove.databinding.FragmentSettingsBindingImpl;
import com.dalbenia.smartapprove.databinding.FragmentStepGuidanceStepsBindingImpl;
import com.dalbenia.smartapprove.databinding.LayoutCommonNoRecordsBindingImpl;
import com.dalbenia.smartapprove.databinding.LayoutCommonRetryBindingImpl;
import com.dalbenia.smartapprove.databinding.LayoutMcbSmartapproveLogoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper for the layouts listed below, used through the DataBinderMapper methods it overrides. It
 * keeps no instance state, so every instance answers the same way; all tables are static and are
 * read, not changed, once class loading has filled them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The LAYOUT_ constants are private local numbers, not resource ids. They start at 1 because
   * getDataBinder treats 0, the value SparseIntArray returns for a missing key, as "not one of
   * ours". Each must be unique, must be registered in the static block below, and must have a case
   * in the single-view switch.
   */
  private static final int LAYOUT_AUTHENTICATIONPASSCODEENROLLSCREEN = 1;

  private static final int LAYOUT_AUTHENTICATIONSTEPGUIDESCREEN = 2;

  private static final int LAYOUT_AUTHORISEPAYMENTWITHMPINSCREEN = 3;

  private static final int LAYOUT_FRAGMENTCOMPANIESROW = 4;

  private static final int LAYOUT_FRAGMENTCOMPANYCHANGE = 5;

  private static final int LAYOUT_FRAGMENTCOMPANYSELECTION = 6;

  private static final int LAYOUT_FRAGMENTDASHBOARDFILTER = 7;

  private static final int LAYOUT_FRAGMENTDASHBOARDFILTERROW = 8;

  private static final int LAYOUT_FRAGMENTLOGIN = 9;

  private static final int LAYOUT_FRAGMENTLOGINACCOUNTLOCKED = 10;

  private static final int LAYOUT_FRAGMENTLOGINDEVICEDEREGISTER = 11;

  private static final int LAYOUT_FRAGMENTONBOARDING = 12;

  private static final int LAYOUT_FRAGMENTOTPAUTHENTICATIONSUCCESSFUL = 13;

  private static final int LAYOUT_FRAGMENTOTPAUTHENTICATIONUNSUCCESSFUL = 14;

  private static final int LAYOUT_FRAGMENTPAGER = 15;

  private static final int LAYOUT_FRAGMENTPAGERTOOLBAR = 16;

  private static final int LAYOUT_FRAGMENTPAYMENTSDETAIL = 17;

  private static final int LAYOUT_FRAGMENTPAYMENTSDETAILAPPROVALLOGROW = 18;

  private static final int LAYOUT_FRAGMENTPAYMENTSDETAILRECYCLERROW = 19;

  private static final int LAYOUT_FRAGMENTPAYMENTSFOOTER = 20;

  private static final int LAYOUT_FRAGMENTPAYMENTSREJECTREASON = 21;

  private static final int LAYOUT_FRAGMENTPAYMENTSREJECTSUCCES = 22;

  private static final int LAYOUT_FRAGMENTPAYMENTSROW = 23;

  private static final int LAYOUT_FRAGMENTREGISTERLOGIN = 24;

  private static final int LAYOUT_FRAGMENTREGISTRATIONBIOMETRIC = 25;

  private static final int LAYOUT_FRAGMENTREGISTRATIONCREATECONFIRMMPIN = 26;

  private static final int LAYOUT_FRAGMENTREGISTRATIONCREATECONFIRMMPINERROR = 27;

  private static final int LAYOUT_FRAGMENTREGISTRATIONOTPCHANNELSELECTION = 28;

  private static final int LAYOUT_FRAGMENTREGISTRATIONOTPENTER = 29;

  private static final int LAYOUT_FRAGMENTREGISTRATIONSUCCESS = 30;

  private static final int LAYOUT_FRAGMENTSETTINGS = 31;

  private static final int LAYOUT_FRAGMENTSTEPGUIDANCESTEPS = 32;

  private static final int LAYOUT_LAYOUTCOMMONNORECORDS = 33;

  private static final int LAYOUT_LAYOUTCOMMONRETRY = 34;

  /**
   * Last local number; the highest value, 35, equals the layout count, which the sizes given to
   * both layout tables also use.
   */
  private static final int LAYOUT_LAYOUTMCBSMARTAPPROVELOGO = 35;

  /**
   * Resource layout id to local number. The initial capacity of 35 is a sizing hint for the 35
   * entries put below. A lookup of any layout id not put here returns 0, which callers read as
   * "unknown".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(35);

  static {
    // Each put pairs one resource layout id with its local constant; if two resource ids were ever
    // equal, the later put would replace the earlier mapping.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.authentication_passcode_enroll_screen, LAYOUT_AUTHENTICATIONPASSCODEENROLLSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.authentication_step_guide_screen, LAYOUT_AUTHENTICATIONSTEPGUIDESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.authorise_payment_with_mpin_screen, LAYOUT_AUTHORISEPAYMENTWITHMPINSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_companies_row, LAYOUT_FRAGMENTCOMPANIESROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_company_change, LAYOUT_FRAGMENTCOMPANYCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_company_selection, LAYOUT_FRAGMENTCOMPANYSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard_filter, LAYOUT_FRAGMENTDASHBOARDFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard_filter_row, LAYOUT_FRAGMENTDASHBOARDFILTERROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_account_locked, LAYOUT_FRAGMENTLOGINACCOUNTLOCKED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_device_de_register, LAYOUT_FRAGMENTLOGINDEVICEDEREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_on_boarding, LAYOUT_FRAGMENTONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_otp_authentication_successful, LAYOUT_FRAGMENTOTPAUTHENTICATIONSUCCESSFUL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_otp_authentication_unsuccessful, LAYOUT_FRAGMENTOTPAUTHENTICATIONUNSUCCESSFUL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pager, LAYOUT_FRAGMENTPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pager_toolbar, LAYOUT_FRAGMENTPAGERTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payments_detail, LAYOUT_FRAGMENTPAYMENTSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payments_detail_approval_log_row, LAYOUT_FRAGMENTPAYMENTSDETAILAPPROVALLOGROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payments_detail_recycler_row, LAYOUT_FRAGMENTPAYMENTSDETAILRECYCLERROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payments_footer, LAYOUT_FRAGMENTPAYMENTSFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payments_reject_reason, LAYOUT_FRAGMENTPAYMENTSREJECTREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payments_reject_succes, LAYOUT_FRAGMENTPAYMENTSREJECTSUCCES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payments_row, LAYOUT_FRAGMENTPAYMENTSROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register_login, LAYOUT_FRAGMENTREGISTERLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_registration_biometric, LAYOUT_FRAGMENTREGISTRATIONBIOMETRIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_registration_create_confirm_m_pin, LAYOUT_FRAGMENTREGISTRATIONCREATECONFIRMMPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_registration_create_confirm_mpin_error, LAYOUT_FRAGMENTREGISTRATIONCREATECONFIRMMPINERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_registration_otp_channel_selection, LAYOUT_FRAGMENTREGISTRATIONOTPCHANNELSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_registration_otp_enter, LAYOUT_FRAGMENTREGISTRATIONOTPENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_registration_success, LAYOUT_FRAGMENTREGISTRATIONSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_step_guidance_steps, LAYOUT_FRAGMENTSTEPGUIDANCESTEPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_common_no_records, LAYOUT_LAYOUTCOMMONNORECORDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_common_retry, LAYOUT_LAYOUTCOMMONRETRY);
    // To add a layout, add a constant above, a put here, a case in getDataBinder, a tag entry in
    // InnerLayoutIdLookup and the import for its binding class; leaving one out makes that layout
    // resolve to null or fail its tag check.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mcb_smartapprove_logo, LAYOUT_LAYOUTMCBSMARTAPPROVELOGO);
  }

  /**
   * Builds the binding for a single root view. Example: with the fragment_login layout id, the
   * lookup gives 9, the switch takes the LAYOUT_FRAGMENTLOGIN case, and a view tagged
   * "layout/fragment_login_0" yields a new FragmentLoginBindingImpl. A layout id not in the table
   * returns null without touching the view; a known id with no tag or a different tag throws
   * instead of returning null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Missing keys come back as 0 from SparseIntArray, so no separate contains check is needed.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive values are local numbers; 0 means the layout id is not handled here and
    // control falls to the final return null.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be handled, so views from unrelated
      // layouts are never required to carry a tag.
      final Object tag = view.getTag();
      // A null tag is reported with a RuntimeException rather than passed on, since every case
      // below needs a tag to compare.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with one fixed string and either returns a new binding or
      // throws; no case falls through to the next, and no default branch exists because the
      // positive values from the table are exactly the 35 case constants.
      switch(localizedLayoutId) {
        // The literal is on the left of equals, so a tag of another type, such as an Integer,
        // simply fails the check and reaches the exception instead of causing a cast error.
        case  LAYOUT_AUTHENTICATIONPASSCODEENROLLSCREEN: {
          if ("layout/authentication_passcode_enroll_screen_0".equals(tag)) {
            return new AuthenticationPasscodeEnrollScreenBindingImpl(component, view);
          }
          // The message appends the received tag through its toString, so the wrong value shows in
          // logs; for example, a view tagged "layout/fragment_settings_0" given the passcode
          // layout id ends here.
          throw new IllegalArgumentException("The tag for authentication_passcode_enroll_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_AUTHENTICATIONSTEPGUIDESCREEN: {
          if ("layout/authentication_step_guide_screen_0".equals(tag)) {
            return new AuthenticationStepGuideScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for authentication_step_guide_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_AUTHORISEPAYMENTWITHMPINSCREEN: {
          if ("layout/authorise_payment_with_mpin_screen_0".equals(tag)) {
            return new AuthorisePaymentWithMpinScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for authorise_payment_with_mpin_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPANIESROW: {
          if ("layout/fragment_companies_row_0".equals(tag)) {
            return new FragmentCompaniesRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_companies_row is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPANYCHANGE: {
          if ("layout/fragment_company_change_0".equals(tag)) {
            return new FragmentCompanyChangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_company_change is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPANYSELECTION: {
          if ("layout/fragment_company_selection_0".equals(tag)) {
            return new FragmentCompanySelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_company_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDASHBOARDFILTER: {
          if ("layout/fragment_dashboard_filter_0".equals(tag)) {
            return new FragmentDashboardFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDASHBOARDFILTERROW: {
          if ("layout/fragment_dashboard_filter_row_0".equals(tag)) {
            return new FragmentDashboardFilterRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard_filter_row is invalid. Received: " + tag);
        }
        // Same pattern as every case: the layout id picks the case, and the tag must match the
        // string listed for that layout in InnerLayoutIdLookup, otherwise an
        // IllegalArgumentException names the layout and the received tag.
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINACCOUNTLOCKED: {
          if ("layout/fragment_login_account_locked_0".equals(tag)) {
            return new FragmentLoginAccountLockedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_account_locked is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINDEVICEDEREGISTER: {
          if ("layout/fragment_login_device_de_register_0".equals(tag)) {
            return new FragmentLoginDeviceDeRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_device_de_register is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDING: {
          if ("layout/fragment_on_boarding_0".equals(tag)) {
            return new FragmentOnBoardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_on_boarding is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOTPAUTHENTICATIONSUCCESSFUL: {
          if ("layout/fragment_otp_authentication_successful_0".equals(tag)) {
            return new FragmentOtpAuthenticationSuccessfulBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_otp_authentication_successful is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOTPAUTHENTICATIONUNSUCCESSFUL: {
          if ("layout/fragment_otp_authentication_unsuccessful_0".equals(tag)) {
            return new FragmentOtpAuthenticationUnsuccessfulBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_otp_authentication_unsuccessful is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAGER: {
          if ("layout/fragment_pager_0".equals(tag)) {
            return new FragmentPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAGERTOOLBAR: {
          if ("layout/fragment_pager_toolbar_0".equals(tag)) {
            return new FragmentPagerToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pager_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYMENTSDETAIL: {
          if ("layout/fragment_payments_detail_0".equals(tag)) {
            return new FragmentPaymentsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payments_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYMENTSDETAILAPPROVALLOGROW: {
          if ("layout/fragment_payments_detail_approval_log_row_0".equals(tag)) {
            return new FragmentPaymentsDetailApprovalLogRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payments_detail_approval_log_row is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYMENTSDETAILRECYCLERROW: {
          if ("layout/fragment_payments_detail_recycler_row_0".equals(tag)) {
            return new FragmentPaymentsDetailRecyclerRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payments_detail_recycler_row is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYMENTSFOOTER: {
          if ("layout/fragment_payments_footer_0".equals(tag)) {
            return new FragmentPaymentsFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payments_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYMENTSREJECTREASON: {
          if ("layout/fragment_payments_reject_reason_0".equals(tag)) {
            return new FragmentPaymentsRejectReasonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payments_reject_reason is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYMENTSREJECTSUCCES: {
          if ("layout/fragment_payments_reject_succes_0".equals(tag)) {
            return new FragmentPaymentsRejectSuccesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payments_reject_succes is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYMENTSROW: {
          if ("layout/fragment_payments_row_0".equals(tag)) {
            return new FragmentPaymentsRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payments_row is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTERLOGIN: {
          if ("layout/fragment_register_login_0".equals(tag)) {
            return new FragmentRegisterLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTRATIONBIOMETRIC: {
          if ("layout/fragment_registration_biometric_0".equals(tag)) {
            return new FragmentRegistrationBiometricBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_registration_biometric is invalid. Received: " + tag);
        }
        // Two similar layouts, fragment_registration_create_confirm_m_pin and
        // fragment_registration_create_confirm_mpin_error, have separate constants, tags and
        // binding classes; the tag strings differ in the m_pin versus mpin spelling, so each must
        // be matched exactly as written.
        case  LAYOUT_FRAGMENTREGISTRATIONCREATECONFIRMMPIN: {
          if ("layout/fragment_registration_create_confirm_m_pin_0".equals(tag)) {
            return new FragmentRegistrationCreateConfirmMPinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_registration_create_confirm_m_pin is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTRATIONCREATECONFIRMMPINERROR: {
          if ("layout/fragment_registration_create_confirm_mpin_error_0".equals(tag)) {
            return new FragmentRegistrationCreateConfirmMpinErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_registration_create_confirm_mpin_error is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTRATIONOTPCHANNELSELECTION: {
          if ("layout/fragment_registration_otp_channel_selection_0".equals(tag)) {
            return new FragmentRegistrationOtpChannelSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_registration_otp_channel_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTRATIONOTPENTER: {
          if ("layout/fragment_registration_otp_enter_0".equals(tag)) {
            return new FragmentRegistrationOtpEnterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_registration_otp_enter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTRATIONSUCCESS: {
          if ("layout/fragment_registration_success_0".equals(tag)) {
            return new FragmentRegistrationSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_registration_success is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTEPGUIDANCESTEPS: {
          if ("layout/fragment_step_guidance_steps_0".equals(tag)) {
            return new FragmentStepGuidanceStepsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_step_guidance_steps is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOMMONNORECORDS: {
          if ("layout/layout_common_no_records_0".equals(tag)) {
            return new LayoutCommonNoRecordsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_common_no_records is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOMMONRETRY: {
          if ("layout/layout_common_retry_0".equals(tag)) {
            return new LayoutCommonRetryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_common_retry is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMCBSMARTAPPROVELOGO: {
          if ("layout/layout_mcb_smartapprove_logo_0".equals(tag)) {
            return new LayoutMcbSmartapproveLogoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_mcb_smartapprove_logo is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP; every known id either
    // returns a binding or throws above.
    return null;
  }

  /**
   * Variant for several root views. It returns null for a null or empty array, reads the tag of
   * the first view only, and throws if that tag is null for a known layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before the lookup so that views[0] below cannot index an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup and same 0-means-unknown rule as the single-view method.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; tags on the other views in the array play no part
      // here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for every layout id, known or not, this method ends at return
      // null unless the null-tag check above throws.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Maps a layout tag string back to its resource layout id, returning 0 both for a null tag and
   * for a tag not in the table. Example: "layout/fragment_pager_0" returns the fragment_pager
   * layout id, which getDataBinder then maps to local number 15.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning 0 early avoids a HashMap lookup with a null key, which would just find no entry
    // anyway.
    if (tag == null) {
      return 0;
    }
    // First use of InnerLayoutIdLookup triggers its static block, so the tag table is built only
    // when this method is first called.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The boxed Integer is checked for null before unboxing, since unboxing null would throw
    // NullPointerException for unknown tags.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable number to its property name, from 0 for "_all" up to 26 for "vmData".
   * SparseArray.get returns null for any other number, and that null is returned unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists other mappers this one relies on; callers can consult them for layouts and ids this
   * class does not know. The list holds one entry and is built fresh on each call, so callers may
   * change it without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Mapper from the data binding library's baseAdapters package.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the number-to-name table for binding variables. As a static nested class, its table is
   * filled on first access, such as from convertBrIdToString, not when the outer class loads. The
   * capacity of 27 matches the 27 entries put below.
   */
  static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(27);

    static {
      // Keys run from 0 to 26 with no gaps and in alphabetical order after "_all", so a number
      // outside that range has no name.
      sKeys.put(0, "_all");
      sKeys.put(1, "companyName");
      sKeys.put(2, "companyNameId");
      sKeys.put(3, "currentPosition");
      sKeys.put(4, "data");
      sKeys.put(5, "description");
      sKeys.put(6, "hasError");
      sKeys.put(7, "isEnabledLogout");
      sKeys.put(8, "isForPayments");
      sKeys.put(9, "isForSelectedCompany");
      sKeys.put(10, "isSingleCompany");
      sKeys.put(11, "label");
      sKeys.put(12, "logoutText");
      sKeys.put(13, "onClick");
      sKeys.put(14, "onClickDashboard");
      sKeys.put(15, "onFilterCheckChanged");
      sKeys.put(16, "searchCompletion");
      sKeys.put(17, "selectedCompanyId");
      sKeys.put(18, "showBack");
      sKeys.put(19, "showBottomStepDivider");
      sKeys.put(20, "showLogo");
      sKeys.put(21, "showLogout");
      sKeys.put(22, "stepDescription");
      sKeys.put(23, "stepNumber");
      sKeys.put(24, "transactionDateStamp");
      sKeys.put(25, "viewModel");
      sKeys.put(26, "vmData");
    }

    /**
     * Private constructor: the class is used only for its static table and is never instantiated.
     */
    private InnerBrLookup() {
    }
  }

  /**
   * Holds the tag-to-layout-id table used by getLayoutId; like InnerBrLookup it is filled when
   * first accessed. Each key is one of the exact strings the single-view switch compares, and each
   * value is the same layout id used as a key in INTERNAL_LAYOUT_ID_LOOKUP, so the two tables must
   * list the same 35 layouts.
   */
  static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(35);

    static {
      // Keys follow the form "layout/" plus the layout name plus "_0"; a key differing by even one
      // character, such as a spelling change, makes getLayoutId return 0 for that view's tag.
      sKeys.put("layout/authentication_passcode_enroll_screen_0", com.dalbenia.smartapprove.R.layout.authentication_passcode_enroll_screen);
      sKeys.put("layout/authentication_step_guide_screen_0", com.dalbenia.smartapprove.R.layout.authentication_step_guide_screen);
      sKeys.put("layout/authorise_payment_with_mpin_screen_0", com.dalbenia.smartapprove.R.layout.authorise_payment_with_mpin_screen);
      sKeys.put("layout/fragment_companies_row_0", com.dalbenia.smartapprove.R.layout.fragment_companies_row);
      sKeys.put("layout/fragment_company_change_0", com.dalbenia.smartapprove.R.layout.fragment_company_change);
      sKeys.put("layout/fragment_company_selection_0", com.dalbenia.smartapprove.R.layout.fragment_company_selection);
      sKeys.put("layout/fragment_dashboard_filter_0", com.dalbenia.smartapprove.R.layout.fragment_dashboard_filter);
      sKeys.put("layout/fragment_dashboard_filter_row_0", com.dalbenia.smartapprove.R.layout.fragment_dashboard_filter_row);
      sKeys.put("layout/fragment_login_0", com.dalbenia.smartapprove.R.layout.fragment_login);
      sKeys.put("layout/fragment_login_account_locked_0", com.dalbenia.smartapprove.R.layout.fragment_login_account_locked);
      sKeys.put("layout/fragment_login_device_de_register_0", com.dalbenia.smartapprove.R.layout.fragment_login_device_de_register);
      sKeys.put("layout/fragment_on_boarding_0", com.dalbenia.smartapprove.R.layout.fragment_on_boarding);
      sKeys.put("layout/fragment_otp_authentication_successful_0", com.dalbenia.smartapprove.R.layout.fragment_otp_authentication_successful);
      sKeys.put("layout/fragment_otp_authentication_unsuccessful_0", com.dalbenia.smartapprove.R.layout.fragment_otp_authentication_unsuccessful);
      sKeys.put("layout/fragment_pager_0", com.dalbenia.smartapprove.R.layout.fragment_pager);
      sKeys.put("layout/fragment_pager_toolbar_0", com.dalbenia.smartapprove.R.layout.fragment_pager_toolbar);
      sKeys.put("layout/fragment_payments_detail_0", com.dalbenia.smartapprove.R.layout.fragment_payments_detail);
      sKeys.put("layout/fragment_payments_detail_approval_log_row_0", com.dalbenia.smartapprove.R.layout.fragment_payments_detail_approval_log_row);
      sKeys.put("layout/fragment_payments_detail_recycler_row_0", com.dalbenia.smartapprove.R.layout.fragment_payments_detail_recycler_row);
      sKeys.put("layout/fragment_payments_footer_0", com.dalbenia.smartapprove.R.layout.fragment_payments_footer);
      sKeys.put("layout/fragment_payments_reject_reason_0", com.dalbenia.smartapprove.R.layout.fragment_payments_reject_reason);
      sKeys.put("layout/fragment_payments_reject_succes_0", com.dalbenia.smartapprove.R.layout.fragment_payments_reject_succes);
      sKeys.put("layout/fragment_payments_row_0", com.dalbenia.smartapprove.R.layout.fragment_payments_row);
      sKeys.put("layout/fragment_register_login_0", com.dalbenia.smartapprove.R.layout.fragment_register_login);
      sKeys.put("layout/fragment_registration_biometric_0", com.dalbenia.smartapprove.R.layout.fragment_registration_biometric);
      sKeys.put("layout/fragment_registration_create_confirm_m_pin_0", com.dalbenia.smartapprove.R.layout.fragment_registration_create_confirm_m_pin);
      sKeys.put("layout/fragment_registration_create_confirm_mpin_error_0", com.dalbenia.smartapprove.R.layout.fragment_registration_create_confirm_mpin_error);
      sKeys.put("layout/fragment_registration_otp_channel_selection_0", com.dalbenia.smartapprove.R.layout.fragment_registration_otp_channel_selection);
      sKeys.put("layout/fragment_registration_otp_enter_0", com.dalbenia.smartapprove.R.layout.fragment_registration_otp_enter);
      sKeys.put("layout/fragment_registration_success_0", com.dalbenia.smartapprove.R.layout.fragment_registration_success);
      sKeys.put("layout/fragment_settings_0", com.dalbenia.smartapprove.R.layout.fragment_settings);
      sKeys.put("layout/fragment_step_guidance_steps_0", com.dalbenia.smartapprove.R.layout.fragment_step_guidance_steps);
      sKeys.put("layout/layout_common_no_records_0", com.dalbenia.smartapprove.R.layout.layout_common_no_records);
      sKeys.put("layout/layout_common_retry_0", com.dalbenia.smartapprove.R.layout.layout_common_retry);
      sKeys.put("layout/layout_mcb_smartapprove_logo_0", com.dalbenia.smartapprove.R.layout.layout_mcb_smartapprove_logo);
    }

    /**
     * Private constructor: the class is used only for its static table.
     */
    private InnerLayoutIdLookup() {
    }
  }
}
