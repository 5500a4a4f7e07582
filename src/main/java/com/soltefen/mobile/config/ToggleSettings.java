/*
 * Mutable pair of switches for recording and uploading; both start enabled and change only through
 * their setters.
 */
package com.soltefen.mobile.config;

public class ToggleSettings {
    private boolean recordEnabled = true;
    private boolean uploadEnabled = true;

    public void setUploadEnabled(boolean uploadEnabled){
        this.uploadEnabled = uploadEnabled;
    }

    public boolean getUploadEnabled(){
        return this.uploadEnabled;
    }

    public void setRecordEnabled(boolean recordEnabled){
        this.recordEnabled = recordEnabled;
    }

    public boolean getRecordEnabled(){
        return this.recordEnabled;
    }
}
