/*
 * Abstract base for stored AWS account credentials: it holds an id, last-used time, region, user
 * ARN, version, an array of material strings, and an encrypted flag. Its JSON constructor reads
 * the same key names that subclasses write in toJSON, so a subclass's JSON form can be turned back
 * into an object. equals compares id, last-used time, region, ARN and materials, but not version
 * or the encrypted flag.
 */
package com.amazon.aws.console.mobile.plugin.auth;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class AWSCredential {
    private static final String TAG = "AWSCredential";

    /**
     * These key names are shared by the JSON constructor here and by every subclass's toJSON, so
     * renaming one breaks the round trip.
     */
    public static final String CREDENTIAL_TYPE = "credentialType";
    public static final String CREDENTIAL_ID = "credentialId";
    public static final String CREDENTIALS_LAST_USED = "credentialsLastUsed";
    public static final String REGION_LAST_USED = "regionLastUsed";
    public static final String CREDENTIAL_MATERIALS = "credentialMaterials";
    public static final String USER_ARN = "userarn";
    public static final String VERSION = "version";
    /**
     * The JSON constructor falls back to version 1 when the version key is absent.
     */
    public static final int VERSION_1 = 1;
    public static final int VERSION_2 = 2;

    protected String credentialId;
    protected long credentialsLastUsed;
    protected String regionLastUsed;
    protected String userarn;
    protected int version;
    protected String[] credentialMaterials;
    /**
     * The base class never sets this flag. AWSKeypairCredential sets it to true in each of its
     * constructors, and session credentials keep the default of false.
     */
    protected boolean isEncrypted;

    public AWSCredential() {
    }

    /**
     * This constructor leaves credentialsLastUsed at 0.
     */
    public AWSCredential(String credentialId, String regionLastUsed, String userarn, int version, String... credentialMaterials) {
        this.credentialId = credentialId;
        this.regionLastUsed = regionLastUsed;
        this.userarn = userarn;
        this.version = version;
        // The caller's array reference is stored directly with no copy, so later changes to that
        // array show through this object.
        this.credentialMaterials = credentialMaterials;
    }

    public AWSCredential(String credentialId, long credentialsLastUsed, String regionLastUsed, String userarn, int version, String... credentialMaterials) {
        this.credentialId = credentialId;
        this.credentialsLastUsed = credentialsLastUsed;
        this.regionLastUsed = regionLastUsed;
        this.userarn = userarn;
        this.version = version;
        this.credentialMaterials = credentialMaterials;
    }

    /**
     * credentialId, credentialsLastUsed, regionLastUsed and credentialMaterials are required. A
     * missing userarn becomes an empty string, and a missing version becomes 1. Any failure is
     * rethrown as RuntimeException, so callers need not handle JSONException.
     */
    public AWSCredential(JSONObject properties) {
        try {
            this.credentialId = properties.getString(CREDENTIAL_ID);
            this.credentialsLastUsed = properties.getLong(CREDENTIALS_LAST_USED);
            this.regionLastUsed = properties.getString(REGION_LAST_USED);

            if (properties.has(USER_ARN)) {
                this.userarn = properties.getString(USER_ARN);
            } else {
                this.userarn = "";
            }

            if (properties.has(VERSION)) {
                this.version = properties.getInt(VERSION);
            } else {
                this.version = 1;
            }

            // Each entry is read with getString, and an empty JSON array yields a zero-length
            // array.
            JSONArray jsonMaterials = properties.getJSONArray(CREDENTIAL_MATERIALS);
            int length = jsonMaterials.length();
            this.credentialMaterials = new String[length];
            for (int i = 0; i < length; i++) {
                this.credentialMaterials[i] = jsonMaterials.getString(i);
            }
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    public String getCredentialId() {
        return credentialId;
    }

    public void setCredentialId(String credentialId) {
        this.credentialId = credentialId;
    }

    /**
     * Returns the internal array itself, not a copy.
     */
    public String[] getCredentialMaterials() {
        return credentialMaterials;
    }

    public void setCredentialMaterials(String[] credentialData) {
        this.credentialMaterials = credentialData;
    }

    public long getCredentialsLastUsed() {
        return credentialsLastUsed;
    }

    public void setCredentialsLastUsed(long credentialsLastUsed) {
        this.credentialsLastUsed = credentialsLastUsed;
    }

    public String getRegionLastUsed() {
        return regionLastUsed;
    }

    public void setRegionLastUsed(String regionLastUsed) {
        this.regionLastUsed = regionLastUsed;
    }

    public String getUserArn() {
        return userarn;
    }

    public void setUserArn(String userarn) {
        this.userarn = userarn;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public boolean isEncrypted() {
        return isEncrypted;
    }

    public void setIsEncrypted(boolean isEncrypted) {
        this.isEncrypted = isEncrypted;
    }

    abstract public JSONObject toJSON();

    @Override
    public boolean equals(Object arg) {
        // A non-AWSCredential or null argument returns false; version and isEncrypted are not
        // compared.
        if (!(arg instanceof AWSCredential)) {
            return false;
        }
        AWSCredential otherCred = (AWSCredential) arg;
        // this.credentialId is dereferenced directly, so it must be set before comparing.
        boolean eq;
        // regionLastUsed and userarn may be null.
        eq = (this.credentialId.equals(otherCred.getCredentialId())
                && this.credentialsLastUsed == otherCred.getCredentialsLastUsed()
                && nullSafeEquals(this.regionLastUsed, otherCred.getRegionLastUsed())
                && nullSafeEquals(this.userarn, otherCred.getUserArn()));

        if (eq) {
            // The material arrays must both be null or both non-null before their lengths are
            // compared.
            eq = (this.credentialMaterials == null && otherCred.getCredentialMaterials() == null)
                    || (credentialMaterials != null && otherCred.getCredentialMaterials() != null);
        }

        if (eq && this.credentialMaterials != null) {

            // For example, ["a", null] equals ["a", null], but not ["a", "b"] and not ["a"].
            eq = (this.credentialMaterials.length == otherCred.getCredentialMaterials().length);
            if (eq) {
                for (int i = 0; i < this.credentialMaterials.length; i++) {
                    // Both elements must be null or both non-null; non-null elements are then
                    // compared with the equals call below.
                    eq = (eq && ((this.credentialMaterials[i] != null && otherCred.getCredentialMaterials()[i] != null)
                            || (this.credentialMaterials[i] == null && otherCred.getCredentialMaterials()[i] == null)));
                    if (eq && this.credentialMaterials[i] != null) {
                        eq = eq && this.credentialMaterials[i].equals(otherCred.getCredentialMaterials()[i]);
                    }
                }
            }
        }

        return eq;
    }

    /**
     * Two nulls compare equal, and a null never equals a non-null string.
     */
    private static boolean nullSafeEquals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
