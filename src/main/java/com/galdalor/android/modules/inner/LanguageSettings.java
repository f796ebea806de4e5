package com.galdalor.android.modules.inner;

import com.galdalor.android.modules.LocalizationModule;

import java.util.Locale;

/**
 * <p><b>Pre-defined localization implementation</b></p>
 * This module holds the custom implementation of the method
 * {@link #getAcceptedLanguage()}, which allows the application to stick to the given language,
 * regardless of the locale settings (which are grabbed from OS via {@link Locale#getDefault()}).
 *
 * <p><b>Value stores within this module</b></p>
 * Variable <code>acceptedLanguage</code> is used to store the preferred language. If
 * a preferred language is being set, its value is also being returned whenever getter method is
 * called, {@link #getAcceptedLanguage()}.
 *
 * @see LocalizationModule
 */
public class LanguageSettings implements LocalizationModule {

    private String acceptedLanguage;

    public LanguageSettings() {
    }

    /**
     * Method returns the current selected language, which could be set via
     * {@link #setAcceptedLanguage(String)} method. If no language code was set previously,
     * the language offered by {@link Locale#getDefault()} will be returned.
     *
     * @return current language that is set.
     */
    @Override
    public String getAcceptedLanguage () {
        // The default is read on every call, so a change to the system locale shows up when
        // nothing was set.
        return acceptedLanguage != null ? acceptedLanguage :
                Locale.getDefault().getLanguage();
    }

    /**
     * Method stores the provided string as the preferred language. If the argument does not
     * fulfill the requirements regarding the format of the provided string, it will not be set
     * and will result in <code>false</code> being returned as the final response.
     *
     * Valid values are in form of 'lang-country', such as 'en' or 'en-US'.
     * If argument supplied does not follow exactly this format it will be rejected.
     *
     * @param localeString string that shall be used as a preferred localization code.
     *
     * @return <code>true</code> if argument passed through is "valid", <code>false</code> otherwise.
     */
    @Override
    public boolean setAcceptedLanguage (String localeString) {
        // Accepts "en" or "en-US" only: a lowercase language, then an optional hyphen and
        // uppercase country. "en_US" and "EN" are rejected, and the earlier value is kept.
        if ((localeString != null) &&(localeString.matches("^[a-z]{2}(?:-[A-Z]{2})?$"))) {
            acceptedLanguage = localeString;
            return true;
        }
        return false;
    }
}
