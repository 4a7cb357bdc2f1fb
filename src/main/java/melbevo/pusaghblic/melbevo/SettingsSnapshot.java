/*
 * Serializable bundle of consent, identity, account and permission flags plus a ConfigData; Java
 * serialization succeeds only if config's runtime object is itself serializable.
 */
package melbevo.pusaghblic.melbevo;

import java.io.Serializable;

public final class SettingsSnapshot implements Serializable {

    public boolean consentGiven;

    public String token;

    public boolean analyticsEnabled;

    public ConfigData config;

    public String userId;

    public boolean debugMode;

    public boolean firstRun;

    public String accountId;

    public boolean useAccountConfig;

    public boolean timerAllowed;

    public boolean locationAllowed;
}
