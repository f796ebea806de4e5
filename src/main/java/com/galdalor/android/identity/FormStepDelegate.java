/*
 * Supplies the form fields and the relative path a form post step sends.
 */
package com.galdalor.android.identity;

import com.galdalor.android.identity.common.steps.IdentityStep;

import java.util.Map;

public interface FormStepDelegate extends IdentityStep.IdentityStepDelegate {

    Map<String, String> getFields();

    String getPath();
}
