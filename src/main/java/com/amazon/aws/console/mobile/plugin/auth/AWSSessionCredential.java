/*
 * Credential for a browser session: it stores cookie strings as materials, plus the cookie config
 * used to select those cookies and the name of the user-info cookie. Its JSON constructor and
 * toJSON extend the base format with those two fields and the session type tag. equals first
 * applies the base comparison and then also compares the config and the cookie name.
 */
package com.amazon.aws.console.mobile.plugin.auth;

import org.json.JSONArray;
import org.json.JSONObject;

public class AWSSessionCredential extends AWSCredential {

    public static final String SESSION_CREDENTIAL_TYPE = "session";
    public static final String COOKIE_CONFIG = "cookieConfig";
    public static final String USER_INFO_COOKIE_NAME = "userInfoCookieName";

    /**
     * The plugin stores the same config it used to pick the cookies captured as materials.
     */
    private JSONArray cookieConfig;
    private String userInfoCookieName;

    /**
     * Leaves every field null and the encrypted flag false.
     */
    public AWSSessionCredential() {
    }

    public AWSSessionCredential(String credentialId, String regionLastUsed, String userarn, int version, String[] credentialMaterials, JSONArray cookieConfig, String userInfoCookieName) {
        super(credentialId, regionLastUsed, userarn, version, credentialMaterials);
        this.cookieConfig = cookieConfig;
        this.userInfoCookieName = userInfoCookieName;
    }

    public AWSSessionCredential(String credentialId, long credentialsLastUsed, String regionLastUsed, String userarn, int version, String[] credentialMaterials, JSONArray cookieConfig, String userInfoCookieName) {
        super(credentialId, credentialsLastUsed, regionLastUsed, userarn, version, credentialMaterials);
        this.cookieConfig = cookieConfig;
        this.userInfoCookieName = userInfoCookieName;
    }

    /**
     * Unlike userarn and version in the base class, cookieConfig and userInfoCookieName have no
     * defaults, so JSON without either key throws RuntimeException.
     */
    public AWSSessionCredential(JSONObject properties) {
        super(properties);
        try {
            this.cookieConfig = properties.getJSONArray(COOKIE_CONFIG);
            this.userInfoCookieName = properties.getString(USER_INFO_COOKIE_NAME);
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    public JSONArray getCookieConfig() {
        return cookieConfig;
    }

    public void setCookieConfig(JSONArray cookieConfig) {
        this.cookieConfig = cookieConfig;
    }

    public String getUserInfoCookieName() {
        return userInfoCookieName;
    }

    public void setUserInfoCookieName(String userInfoCookieName) {
        this.userInfoCookieName = userInfoCookieName;
    }

    @Override
    public JSONObject toJSON() {
        JSONObject jsonCred;
        try {
            jsonCred = new JSONObject();
            jsonCred.put(CREDENTIAL_ID, this.credentialId);
            jsonCred.put(CREDENTIALS_LAST_USED, this.credentialsLastUsed);
            jsonCred.put(REGION_LAST_USED, this.regionLastUsed);
            jsonCred.put(USER_ARN, this.userarn);
            jsonCred.put(VERSION, this.version);

            // The JSONArray is stored by reference inside the output object.
            jsonCred.put(COOKIE_CONFIG, this.cookieConfig);
            jsonCred.put(USER_INFO_COOKIE_NAME, this.userInfoCookieName);

            jsonCred.put(CREDENTIAL_TYPE, SESSION_CREDENTIAL_TYPE);

            JSONArray jsonCredMaterials = new JSONArray();

            for (String materialString : this.credentialMaterials) {
                jsonCredMaterials.put(materialString);
            }

            jsonCred.put(CREDENTIAL_MATERIALS, jsonCredMaterials);

        } catch (Exception e) {
            throw new RuntimeException(e.getMessage(), e);
        }
        return jsonCred;
    }

    @Override
    public boolean equals(Object arg) {
        // The base check runs first. An argument of any other AWSCredential subclass passes that
        // check but is then rejected by the type test.
        boolean eq = super.equals(arg);
        // Any other AWSCredential subclass passes the base cast but is not equal to a session
        // credential.
        if (!eq || !(arg instanceof AWSSessionCredential)) {
            return false;
        }
        AWSSessionCredential otherCred = (AWSSessionCredential) arg;

        if (eq) {
            eq = (this.cookieConfig == null && otherCred.getCookieConfig() == null)
                    || (this.cookieConfig != null && otherCred.getCookieConfig() != null);
        }

        if (eq && this.cookieConfig != null) {
            // Configs are compared by their serialized text, so two arrays holding the same
            // entries in a different order are unequal.
            eq = this.cookieConfig.toString().equals(otherCred.getCookieConfig().toString());
        }

        if (eq) {
            // Both cookie names must be null or both non-null, and non-null names are then
            // compared with equals.
            eq = (this.userInfoCookieName != null && otherCred.getUserInfoCookieName() != null)
                    || (this.userInfoCookieName == null && otherCred.getUserInfoCookieName() == null);
        }

        if (eq && this.userInfoCookieName != null) {
            eq = this.userInfoCookieName.equals(otherCred.getUserInfoCookieName());
        }

        return eq;
    }
}
