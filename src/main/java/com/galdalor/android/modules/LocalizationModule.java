package com.galdalor.android.modules;

public interface LocalizationModule {
    /**
     * Setup the accepted-language header to the given locale.
     *
     * @param locale locale
     * @return whether the locale was accepted.
     */
    boolean setAcceptedLanguage(String locale);

    /**
     * Returns the locale last accepted by setAcceptedLanguage.
     */
    String getAcceptedLanguage();
}
