/*
 * Config object carrying one registration flag; by implementing the empty iConfigInfo interface it
 * can be passed wherever that type is expected.
 */
package com.quanevan.service.social.model;

public class hasOpenRegistrationConfigInfo implements iConfigInfo {

    public boolean hasOpenRegistration;

    public hasOpenRegistrationConfigInfo(boolean hasOpenRegistration) {
        this.hasOpenRegistration = hasOpenRegistration;
    }
}
