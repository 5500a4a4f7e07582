// Stand-in for the Medallia Digital SDK's form listener (com.medallia.digital.mobilesdk.MDFormListener).
package com.medallia.digital.mobilesdk;

public interface MDFormListener {
    void onFormSubmitted(long timestamp, String formId, FormTriggerType formTriggerType);

    void onFormDisplayed(long timestamp, String formId, FormTriggerType formTriggerType, String formLocaleSet, String formLocaleDisplay);

    void onFormClosed(long timestamp, String formId, FormTriggerType formTriggerType);

    void onFormDismissed(long timestamp, String formId, FormTriggerType formTriggerType);

    void onFormLinkSelected(long timestamp, String formId, FormTriggerType formTriggerType, String url, boolean isBlocked);

    void onFormThankYouPrompt(long timestamp, String engagementId, FormTriggerType formTriggerType);
}
