/*
 * Exposes named actions to the web layer for saving, restoring, listing, checking and deleting
 * stored AWS account credentials, and for managing the WebView's cookies. execute compares the
 * action string against each constant in turn, reads that action's arguments from the JSONArray,
 * and reports the outcome through the CallbackContext; it returns true only when a branch matched.
 * Session credentials carry the current cookies as formatted strings: saveSession captures them
 * through CookieUtil, and restoreSession clears the existing cookies and then writes the saved
 * ones back. Keypair credentials use a separate storage object, which is given the user PIN before
 * each save or retrieve. Storage objects come from CredentialStorageFactory, keyed by credential
 * class, and are cast to the concrete storage type.
 */
package com.amazon.aws.console.mobile.plugin.auth;

import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.amazon.aws.console.mobile.plugin.util.CookieUtil;
import com.amazon.cordova.CordovaWebView;
import com.amazon.cordova.api.CallbackContext;
import com.amazon.cordova.api.CordovaInterface;
import com.amazon.cordova.api.CordovaPlugin;
import com.amazon.cordova.api.LOG;

import java.net.HttpCookie;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AWSAccountManagerPlugin extends CordovaPlugin {
    private static final String TAG = "AWSAccountManagerPlugin";

    // actions supported by the plugin
    private static final String CLEAR_COOKIES_ACTION = "clearCookies";
    /**
     * Each action name must exactly match the string the web side passes to execute, because the
     * comparison uses case-sensitive equals.
     */
    private static final String RESTORE_SESSION_ACTION = "restoreSession";
    private static final String SAVE_SESSION_ACTION = "saveSession";
    private static final String SAVE_KEYPAIR_ACTION = "saveKeyPair";
    private static final String RESTORE_KEYPAIR_ACTION = "restoreKeyPair";
    private static final String LIST_ACCOUNTS_ACTION = "listAccounts";
    private static final String DELETE_SESSION_ACTION = "deleteSession";
    private static final String DELETE_KEYPAIR_ACTION = "deleteKeyPair";
    private static final String LOGOUT_SESSION_ACTION = "logoutSession";
    private static final String ACCOUNT_EXISTS = "accountExists";

    @Override
    public void initialize(CordovaInterface cordova, CordovaWebView webView) {
        super.initialize(cordova, webView);
    }

    /**
     * Unknown actions fall through every branch and return false. Argument reads such as
     * args.getString throw JSONException when an index is missing or has the wrong type. Reads
     * placed outside the try blocks therefore propagate out of execute instead of reaching
     * callbackContext.error.
     */
    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        boolean actionPerformed = false;

        if (RESTORE_SESSION_ACTION.equals(action)) {
            LOG.d(TAG, "executing restoreSession action");
            actionPerformed = true;
            // The credential id is required and is read before any try block, so a missing id
            // throws out of execute.
            String credentialId = args.getString(0);
            JSONArray cookieConfig = null;
            try {
                // The cookie config is optional. A failure to read it is logged at info level and
                // leaves it null, and that only affects the older-SDK branch below.
                cookieConfig = args.getJSONArray(1);
            } catch (Exception e) {
                LOG.i(TAG, e.getMessage(), e);
            }
            try {
                //first, expire all existing aws cookies
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    CookieManager.getInstance().removeAllCookie();
                    CookieSyncManager.getInstance().sync();
                } else {
                    if (cookieConfig != null)
                        CookieUtil.expireAmazonCookies(cookieConfig);
                }
                // next, restore saved cookies
                SessionCredentialStorage sessionStorage = (SessionCredentialStorage) CredentialStorageFactory.getStorageForCredential(AWSSessionCredential.class);
                // Any exception from retrieval or cookie restoration is caught below and reported
                // as an error naming the credential id. Cookies already cleared above stay
                // cleared.
                AWSCredential sessionCred = sessionStorage.retrieve(credentialId, this.cordova.getActivity());
                LOG.d(TAG, "got session for: " + credentialId);
                String[] materials = sessionCred.getCredentialMaterials();
                // These materials are the cookie strings that saveSession produced with
                // formatCookieAsString.
                CookieUtil.restoreCookiesFromCredentialMaterials(materials);
                callbackContext.success();
            } catch (Exception e) {
                LOG.e(TAG, e.getMessage(), e);
                callbackContext.error("Error restoring session: " + credentialId);
            }
        } else if (SAVE_SESSION_ACTION.equals(action)) {
            LOG.d(TAG, "executing saveSession action with args: " + args.toString());
            actionPerformed = true;
            // Every field is read with a required getter, so a missing key throws JSONException
            // out of execute before anything is captured or saved.
            JSONObject jsonCredential = args.getJSONObject(0);
            String credentialId = jsonCredential.getString("credentialId");
            long credentialsLastUsed = jsonCredential.getLong("credentialsLastUsed");
            String regionLastUsed = jsonCredential.getString("regionLastUsed");
            String userarn = jsonCredential.getString("userarn");
            int version = jsonCredential.getInt("version");
            JSONArray jsonCookieConfig = jsonCredential.getJSONArray("cookieConfig");
            String userInfoCookieName = jsonCredential.getString("userInfoCookieName");

            //get the cookies associated with the current session and add them to SessionCredential
            Collection<HttpCookie> cookies = CookieUtil.getAmazonCookies(jsonCookieConfig);
            // The cookies are captured from the WebView at this moment, selected by the given
            // config, and that same config is stored with the credential. The array is sized to
            // the collection, and i fills one slot per cookie in iteration order.
            String[] stringCookies = new String[cookies.size()];
            int i = 0;
            for (HttpCookie cookie : cookies) {
                stringCookies[i] = CookieUtil.formatCookieAsString(cookie);
                i++;
            }

            SessionCredentialStorage sessionStorage = (SessionCredentialStorage) CredentialStorageFactory.getStorageForCredential(AWSSessionCredential.class);
            AWSSessionCredential sessionCred = new AWSSessionCredential(credentialId, credentialsLastUsed, regionLastUsed, userarn, version, stringCookies, jsonCookieConfig, userInfoCookieName);

            // Starting at false means a thrown exception and a false return from save both lead to
            // the same error callback.
            boolean success = false;
            try {
                success = sessionStorage.save(sessionCred, this.cordova.getActivity());
            } catch (Exception ex) {
                LOG.e(TAG, ex.getMessage(), ex);
            }

            if (success) {
                LOG.d(TAG, "save successful!");
                callbackContext.success();
            } else {
                LOG.d(TAG, "error saving session credential");
                callbackContext.error("Unable to save identity");
            }
        } else if (RESTORE_KEYPAIR_ACTION.equals(action)) {
            actionPerformed = true;
            String credentialId = args.getString(0);
            String userPin = args.getString(1);
            LOG.d(TAG, "executing restoreKeyPair for credentialID: " + credentialId);
            // The PIN is set on the storage object before retrieve, because retrieve does not take
            // it as an argument.
            KeypairCredentialStorage storage = (KeypairCredentialStorage) CredentialStorageFactory.getStorageForCredential(AWSKeypairCredential.class);
            storage.setUserPin(userPin);
            try {
                AWSKeypairCredential cred = storage.retrieve(credentialId, this.cordova.getActivity());
                // A null result from storage is still reported as success, with a null payload.
                callbackContext.success((cred != null) ? cred.toJSON() : null);
            } catch (Exception ex) {
                // IllegalArgumentException messages are passed to the web side verbatim. The
                // message AccountDeleted also deletes the stored keypair before the error is
                // reported. Any other exception produces a generic message.
                if (ex instanceof IllegalArgumentException) {
                    if (ex.getMessage().equals("AccountDeleted")) {
                        storage.delete(credentialId, this.cordova.getActivity());
                    }
                    callbackContext.error(ex.getMessage());
                } else {
                    callbackContext.error("Unable to retrieve identity");
                }
            }
        } else if (SAVE_KEYPAIR_ACTION.equals(action)) {
            LOG.d(TAG, "executing saveKeyPair action");
            actionPerformed = true;
            JSONObject jsonCredential = args.getJSONObject(0);
            //create the AWSKeypairCredential
            String credentialId = jsonCredential.getString("credentialId");
            long credentialsLastUsed = jsonCredential.getLong("credentialsLastUsed");
            String regionLastUsed = jsonCredential.getString("regionLastUsed");
            String userarn = jsonCredential.getString("userarn");
            int version = jsonCredential.getInt("version");
            JSONArray jsonCreds = jsonCredential.getJSONArray("credentialMaterials");
            // The PIN arrives as the second argument, separate from the credential object.
            String userPin = args.getString(1);
            // Only the first two material entries are kept. For example, a three-entry array keeps
            // entries 0 and 1, while fewer than two entries throws JSONException out of execute.
            AWSKeypairCredential cred = new AWSKeypairCredential(credentialId, credentialsLastUsed, regionLastUsed, userarn, version, new String[]{jsonCreds.getString(0), jsonCreds.getString(1)});
            KeypairCredentialStorage storage = (KeypairCredentialStorage) CredentialStorageFactory.getStorageForCredential(AWSKeypairCredential.class);
            storage.setUserPin(userPin);

            boolean success = false;
            try {
                success = storage.save(cred, this.cordova.getActivity());
            } catch (Exception ex) {
                LOG.e(TAG, ex.getMessage(), ex);
            }

            if (success) {
                LOG.d(TAG, "save successful!");
                callbackContext.success();
            } else {
                LOG.d(TAG, "error saving session credential");
                callbackContext.error("Unable to save identity");
            }
        } else if (LIST_ACCOUNTS_ACTION.equals(action)) {
            LOG.d(TAG, "executing listAccounts action");
            actionPerformed = true;

            //get session credentials from the sessionstorage
            List<AWSSessionCredential> sessionCredList;
            SessionCredentialStorage sessionStorage = (SessionCredentialStorage) CredentialStorageFactory.getStorageForCredential(AWSSessionCredential.class);
            KeypairCredentialStorage keypairStorage = (KeypairCredentialStorage) CredentialStorageFactory.getStorageForCredential(AWSKeypairCredential.class);
            // Each storage failure is logged and replaced by an empty list, so a failure in one
            // storage does not hide the accounts held in the other.
            try {
                sessionCredList = sessionStorage.listCredentials(this.cordova.getActivity());
            } catch (Exception e) {
                LOG.e(TAG, e.getMessage(), e);
                sessionCredList = new ArrayList<AWSSessionCredential>();
            }

            //get keypair credentials from the keypairStorage
            List<AWSKeypairCredential> keypairCredList;
            try {
                keypairCredList = keypairStorage.listCredentials(this.cordova.getActivity());
            } catch (Exception e) {
                LOG.e(TAG, e.getMessage(), e);
                keypairCredList = new ArrayList<AWSKeypairCredential>();
            }

            JSONArray credListJson = new JSONArray();

            // Session entries come first, then keypair entries. Each JSON object carries
            // credentialType, so the caller can tell the two kinds apart.
            for (AWSSessionCredential sessionCred : sessionCredList) {
                credListJson.put(sessionCred.toJSON());
            }
            for (AWSKeypairCredential keypairCred : keypairCredList) {
                credListJson.put(keypairCred.toJSON());
            }

            callbackContext.success(credListJson);
        } else if (DELETE_SESSION_ACTION.equals(action)) {
            LOG.d(TAG, "executing deleteSession action with args: " + args.toString());
            actionPerformed = true;
            String credentialId = args.getString(0);
            SessionCredentialStorage sessionStorage = (SessionCredentialStorage) CredentialStorageFactory.getStorageForCredential(AWSSessionCredential.class);

            // delete is not wrapped in a try. A false result is reported as an error with the id,
            // while an exception propagates out of execute.
            boolean success = sessionStorage.delete(credentialId, this.cordova.getActivity());
            if (success) {
                callbackContext.success();
            } else {
                callbackContext.error("Unable to delete account: " + credentialId);
            }
        } else if (DELETE_KEYPAIR_ACTION.equals(action)) {
            LOG.d(TAG, "executing deleteKeyPair action with args: " + args.toString());
            actionPerformed = true;
            String credentialId = args.getString(0);
            KeypairCredentialStorage keypairStorage = (KeypairCredentialStorage) CredentialStorageFactory.getStorageForCredential(AWSKeypairCredential.class);

            boolean success = keypairStorage.delete(credentialId, this.cordova.getActivity());
            if (success) {
                callbackContext.success();
            } else {
                callbackContext.error("Unable to delete account: " + credentialId);
            }
        } else if (LOGOUT_SESSION_ACTION.equals(action)) {
            LOG.d(TAG, "executing logoutSession action with args: " + args.toString());
            actionPerformed = true;

            // Both arguments are required. The cookie name picks the user-info cookie out of the
            // cookies selected by the config.
            String userInfoCookieName = args.getString(0);
            JSONArray jsonCookieConfig = args.getJSONArray(1);

            String[] newCredMaterials = null;

            //find the userinfo cookie among the current cookies
            Collection<HttpCookie> cookies = CookieUtil.getAmazonCookies(jsonCookieConfig);
            // The value of the first cookie with a matching name is URL-decoded as UTF-8 and
            // parsed as a JSON object. Its keybase entry is set to an empty string, and the result
            // is re-encoded and formatted as the single material to restore.
            for (HttpCookie cookie : cookies) {
                if (cookie.getName().equals(userInfoCookieName)) {
                    try {
                        JSONObject userInfo = new JSONObject(URLDecoder.decode(cookie.getValue(), "utf-8"));
                        //clear the keybase value
                        userInfo.put("keybase", "");
                        //set the cookie value to the updated value
                        cookie.setValue(URLEncoder.encode(userInfo.toString(), "utf-8"));
                        //update the credential materials
                        newCredMaterials = new String[1];
                        newCredMaterials[0] = CookieUtil.formatCookieAsString(cookie);
                    } catch (Exception ex) {
                        LOG.e(TAG, ex.getMessage(), ex);
                        // A matching cookie whose value fails to decode or parse is skipped, and
                        // the search continues with later cookies. The break below stops the loop
                        // after the first successful update.
                        continue;
                    }
                    break;
                }
            }

            // When no cookie was updated, no cookies change, yet success is still reported below.
            if (newCredMaterials != null) {
                //restore the updated cookie
                CookieUtil.restoreCookiesFromCredentialMaterials(newCredMaterials);
            }

            callbackContext.success();
        } else if (ACCOUNT_EXISTS.equals(action)) {
            LOG.d(TAG, "executing accountExists action with args: " + args.toString());
            actionPerformed = true;

            String credentialId = args.getString(0);
            String credentialType = args.getString(1);

            // The storage is chosen by the type string, either the session or the sigv4 constant.
            // Any other value leaves storage null and produces the error below.
            CredentialStorage<?> storage = null;
            if (credentialType.equals(AWSSessionCredential.SESSION_CREDENTIAL_TYPE)) {
                storage = CredentialStorageFactory.getStorageForCredential(AWSSessionCredential.class);
            } else if (credentialType.equals(AWSKeypairCredential.KEYPAIR_CREDENTIAL_TYPE)) {
                storage = CredentialStorageFactory.getStorageForCredential(AWSKeypairCredential.class);
            }

            if (storage != null) {
                boolean exists = storage.credentialExists(credentialId, this.cordova.getActivity());
                LOG.d(TAG, "credential exists: " + Boolean.toString(exists));
                // Existence is sent as the string "true" or "false", not as a JSON boolean.
                callbackContext.success(Boolean.toString(exists));
            } else {
                callbackContext.error("Invalid credential type");
            }
        } else if (CLEAR_COOKIES_ACTION.equals(action)) {
            // All cookies are removed on every SDK version here, unlike the version check in
            // restoreSession.
            CookieManager.getInstance().removeAllCookie();
            CookieSyncManager.getInstance().sync();
            callbackContext.success();
            actionPerformed = true;
        }
        return actionPerformed;
    }

}
