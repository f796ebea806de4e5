/*
 * Koin definitions that wire up authentication. An identity auth client is built with device,
 * biometric, passcode and OTP authenticators and registered on the Backbase instance. Use cases
 * receive that client, and the view models receive the use cases. Koin resolves each definition
 * lazily on first `get`, so declaration order does not matter. `single` entries are shared for the
 * app's lifetime, while `factory` entries create a new view model on each request.
 */
package com.dalbenia.smartapprove.di

import com.galdalor.android.Backbase
import com.galdalor.android.clients.auth.AuthClient
import com.galdalor.android.identity.client.BBIdentityAuthClient
import com.galdalor.android.identity.device.BBDeviceAuthenticator
import com.galdalor.android.identity.fido.biometric.BBBiometricPromptAuthenticator
import com.galdalor.android.identity.fido.passcode.BBPasscodeAuthenticator
import com.galdalor.android.identity.otp.BBOtpAuthenticator
import com.dalbenia.smartapprove.authentication.accountLocked.ViewModelAccountLocked
import com.dalbenia.smartapprove.authentication.login.ViewModelLogin
import com.dalbenia.smartapprove.authentication.loginDeviceDeRegister.ViewModelLoginDeviceDeRegister
import com.dalbenia.smartapprove.authentication.otp.ViewModelStepGuidance
import com.dalbenia.smartapprove.authentication.otpAuthenticationSuccessful.ViewModelOTPAuthenticationSuccessful
import com.dalbenia.smartapprove.authentication.otpAuthenticationUnSuccessful.ViewModelOTPAuthenticationUnSuccessful
import com.dalbenia.smartapprove.authentication.otpChannelSelection.ViewModelRegistrationOTPChannelSelection
import com.dalbenia.smartapprove.authentication.registrationBiometric.ViewModelRegistrationBiometric
import com.dalbenia.smartapprove.authentication.registrationSuccess.ViewModelRegistrationSuccess
import com.dalbenia.smartapprove.authentication.start.StartDestinationViewModel
import com.dalbenia.smartapprove.authentication.usecase.AuthenticationUseCase
import com.dalbenia.smartapprove.authentication.usecase.AuthenticationUseCaseImpl
import com.dalbenia.smartapprove.authentication.username.UsernameViewModel
import com.dalbenia.smartapprove.nodex.views.BiometricAuthenticatorView
import com.dalbenia.smartapprove.nodex.views.CustomAuthenticatorView
import com.dalbenia.smartapprove.nodex.views.MpinAuthenticatorView
import com.dalbenia.smartapprove.onboarding.OnBoardingViewModel
import org.koin.dsl.module

val authModule = module {

  // Registration runs before the non-null assertion, so if Backbase.getInstance() returns null,
  // registration is skipped and resolving Backbase then fails with a NullPointerException.
  single {
    val instance = Backbase.getInstance()
    instance?.registerAuthClient(get<BBIdentityAuthClient>() as AuthClient)
    instance!!
  }
  // Each authenticator comes from its own single below, so the client holds the same instances
  // that any other consumer receives.
  single {
    val bbIdentityAuthClient = BBIdentityAuthClient(get(), "")
    bbIdentityAuthClient.addAuthenticator(get<BBDeviceAuthenticator>())
    bbIdentityAuthClient.addAuthenticator(get<BBBiometricPromptAuthenticator<*>>())
    bbIdentityAuthClient.addAuthenticator(get<BBPasscodeAuthenticator<*>>())
    bbIdentityAuthClient.addAuthenticator(get<BBOtpAuthenticator<*>>())
    return@single bbIdentityAuthClient
  }

  // Aliases the existing client under the AuthClient type rather than building a second client.
  single { return@single get<BBIdentityAuthClient>() as AuthClient }

  single { return@single BBDeviceAuthenticator() }

  // Each authenticator is given the view class it displays, and the generic argument matches that
  // class.
  single { return@single BBOtpAuthenticator<CustomAuthenticatorView>(CustomAuthenticatorView::class.java) }

  single { return@single BBPasscodeAuthenticator<MpinAuthenticatorView>(MpinAuthenticatorView::class.java) }

  single { return@single BBBiometricPromptAuthenticator<BiometricAuthenticatorView>(BiometricAuthenticatorView::class.java) }

  single<AuthenticationUseCase> {
    return@single AuthenticationUseCaseImpl(
      get(),
      get(),
      get(),
      get(),
      get()
    )
  }

  // A separate single keyed by the concrete type, so resolving it builds its own instance from the
  // same five dependencies rather than reusing the interface binding.
  single<AuthenticationUseCaseImpl> {
    AuthenticationUseCaseImpl(
      get(),
      get(),
      get(),
      get(),
      get()
    )
  }

  factory {
    return@factory StartDestinationViewModel(get<AuthenticationUseCase>())
  }

  // Declared single, so this view model and the onboarding and login ones are kept and reused for
  // the whole app lifetime, unlike the factory view models.
  single {
    return@single UsernameViewModel(get<AuthenticationUseCase>())
  }

  single {
    return@single OnBoardingViewModel()
  }

  single {
    return@single ViewModelLogin(
      get<AuthenticationUseCase>(),
      get(),
      get(),
      get()
    )
  }

  factory {
    // Takes the use case from the more package, defined below, not the one from the authentication
    // package.
    return@factory ViewModelRegistrationSuccess(get<com.dalbenia.smartapprove.more.usecase.AuthenticationUseCase>())
  }

  factory {
    return@factory ViewModelRegistrationBiometric()
  }

  factory {
    return@factory ViewModelRegistrationOTPChannelSelection()
  }

  single<com.dalbenia.smartapprove.more.usecase.AuthenticationUseCase> {
    // The cast holds because resolving Backbase first registers the BBIdentityAuthClient as its
    // auth client.
    return@single com.dalbenia.smartapprove.more.usecase.AuthenticationUseCaseImpl(get<Backbase>().authClient as BBIdentityAuthClient)
  }

  factory {
    return@factory ViewModelAccountLocked()
  }

  factory {
    return@factory ViewModelStepGuidance()
  }

  factory {
    return@factory ViewModelOTPAuthenticationSuccessful()
  }

  factory {
    return@factory ViewModelOTPAuthenticationUnSuccessful()
  }

  factory {
    return@factory ViewModelLoginDeviceDeRegister()
  }
}
