/*
 * Recording exception whose message names the undefined application id; a null id is formatted as
 * the text null.
 */
package com.soltefen.mobile.errors;

import com.soltefen.mobile.exceptions.GlassboxRecordingException;

public class ApplicationIdException extends GlassboxRecordingException{
    public ApplicationIdException(String applicationId) {
        super(String.format("Application id %s not defined", applicationId));
    }
}
