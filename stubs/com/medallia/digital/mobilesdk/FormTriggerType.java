// Stand-in for the Medallia Digital SDK's form trigger type (com.medallia.digital.mobilesdk.FormTriggerType):
// a form shown by the app's code or by an intercept.
package com.medallia.digital.mobilesdk;

public enum FormTriggerType {
    code,
    intercept
}
