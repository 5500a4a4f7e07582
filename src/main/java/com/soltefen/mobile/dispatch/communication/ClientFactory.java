/*
 * Creates a CommunicationClient for an activity hash and a guid.
 */
package com.soltefen.mobile.dispatch.communication;

public interface ClientFactory {

    CommunicationClient createClient(int activityHash, String guid);
}
