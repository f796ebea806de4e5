/*
 * Holds one challenge entry's data (type, OTP choices, OTP type and method, device id, nonce and
 * action URL) in public fields with matching getters.
 */
package com.galdalor.android.identity.common.challenge.dto;

import com.galdalor.android.identity.otp.challenge.authentication.dto.OtpChoice;

import java.util.List;

/**
 * Challenge data.
 */
public class Challenge {

    public String challengeType;
    /**
     * Stays null unless set, so getOtpChoices can return null rather than an empty list.
     */
    public List<OtpChoice> otpChoices = null;
    public String otpType;
    public String otpMethod;
    public String deviceId;
    public String nonce;
    public String actionUrl;

    public List<OtpChoice> getOtpChoices() {
        return otpChoices;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public String getChallengeType() {
        return this.challengeType;
    }

    public String getOtpType() {
        return this.otpType;
    }

    public String getOtpMethod() {
        return this.otpMethod;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getNonce() {
        return nonce;
    }
}
