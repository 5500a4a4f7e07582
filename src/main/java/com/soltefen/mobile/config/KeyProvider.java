package com.soltefen.mobile.config;

/**
 * Gives the challenge key that requests to the server carry, or null when there is none.
 */
public interface KeyProvider {

    String getChallengeKey();
}
