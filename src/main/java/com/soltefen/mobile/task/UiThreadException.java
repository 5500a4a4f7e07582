/*
 * Unchecked exception that MainThreadExecutor throws when a waited-for action fails.
 */
package com.soltefen.mobile.task;

public class UiThreadException extends RuntimeException {
    public UiThreadException(){}
    public UiThreadException(String message){
        super(message);
    }
}
