/*
 * Credential for a stored keypair: every constructor marks it encrypted, and toJSON writes the
 * base fields plus the sigv4 type tag and the material strings.
 */
package com.amazon.aws.console.mobile.plugin.auth;

import org.json.JSONArray;
import org.json.JSONObject;

public class AWSKeypairCredential extends AWSCredential {
    /**
     * This tag is written to credentialType in toJSON and matched by the plugin's accountExists
     * action.
     */
    public static final String KEYPAIR_CREDENTIAL_TYPE = "sigv4";

    public AWSKeypairCredential() {
        super();
        // Each constructor sets the encrypted flag after the super call, so every instance reports
        // isEncrypted as true.
        this.setIsEncrypted(true);
    }

    public AWSKeypairCredential(String credentialId, String regionLastUsed, String userarn, int version, String... credentialMaterials) {
        super(credentialId, regionLastUsed, userarn, version, credentialMaterials);
        this.setIsEncrypted(true);
    }

    public AWSKeypairCredential(String credentialId, long credentialsLastUsed, String regionLastUsed, String userarn, int version, String[] credentialMaterials) {
        super(credentialId, credentialsLastUsed, regionLastUsed, userarn, version, credentialMaterials);
        this.setIsEncrypted(true);
    }

    public AWSKeypairCredential(JSONObject properties) {
        super(properties);
        this.setIsEncrypted(true);
    }

    /**
     * Writes the same keys the base JSON constructor reads, so the output can be passed back to
     * AWSKeypairCredential(JSONObject).
     */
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
            jsonCred.put(CREDENTIAL_TYPE, KEYPAIR_CREDENTIAL_TYPE);

            JSONArray jsonCredMaterials = new JSONArray();

            // Materials keep their array order. The loop requires credentialMaterials to be
            // non-null.
            for (String materialString : this.credentialMaterials) {
                jsonCredMaterials.put(materialString);
            }

            jsonCred.put(CREDENTIAL_MATERIALS, jsonCredMaterials);

        } catch (Exception e) {
            throw new RuntimeException(e.getMessage(), e);
        }
        return jsonCred;
    }
}
