/*
 * Persists credentials of one type as JSON files in the app's private files directory. Each
 * credential gets its own file, named by a per-subclass prefix plus the URL-safe Base64 of the
 * credential ID. save writes either a one-element array [credential] or, when a user PIN is set, a
 * two-element array [pin record, credential] whose materials are encrypted with a key derived from
 * the PIN and a fresh salt. retrieve and listCredentials both go through parseCredentialFromFile,
 * which rebuilds the credential reflectively, checks the PIN record and decrypts. A companion file
 * named "access_" plus the credential filename counts failed PIN checks; it is removed on a
 * correct PIN or together with the credential.
 */
package com.amazon.aws.console.mobile.plugin.auth;

import android.content.Context;
import android.util.Base64;

import com.amazon.aws.console.mobile.plugin.util.CryptoUtils;
import com.amazon.cordova.api.LOG;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.SecretKey;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Abstract class for managing credential storage and retrieval.
 */
public abstract class CredentialStorage<T extends AWSCredential> {
    private static final String TAG = "CredentialStorage";
    private static final String UTF8 = "utf-8";
    private static final String LINE_SEPARATOR = System.getProperty("line.separator");
    private static final String ACCESS_FILE_PREFIX = "access_";
    private static final String PIN_PROPERTY = "p";
    private static final String SALT_PROPERTY = "s";
    public static final String INVALID_PIN_MSG = "InvalidPIN";
    public static final String DELETE_ACCOUNT_MSG = "AccountDeleted";
    private static final int MAX_ATTEMPTS = 10;

    /**
     * Names every file this storage writes and selects the files listCredentials parses, so
     * subclasses with different prefixes can share one directory.
     */
    private final String filePrefix;
    /**
     * Used reflectively: a no-arg instance decides whether files are read in the two-entry layout,
     * and the type's JSONObject constructor rebuilds each credential.
     */
    private final Class<T> credentialType;
    /**
     * When non-null, save hashes it and encrypts materials, and parsing checks it and decrypts;
     * when null, materials are written and read as stored.
     */
    private String userPin;

    public CredentialStorage(Class<T> credentialType, String filePrefix) {
        this.credentialType = credentialType;
        this.filePrefix = filePrefix;
    }
    
    public CredentialStorage(Class<T> credentialType, String filePrefix, String userPin) {
        this.credentialType = credentialType;
        this.filePrefix = filePrefix;
        this.userPin = userPin;
    }
    
    public void setUserPin(String pin) {
    	userPin = pin;
    }

    /**
     * Throws for a null ID or null or empty materials; any other failure is logged and reported as
     * false. openFileOutput without append mode truncates, so saving an existing ID replaces its
     * file.
     */
    public boolean save(T credential, Context ctx) {
        if (credential.getCredentialId() == null || 
        		credential.getCredentialMaterials() == null || 
        		(credential.getCredentialMaterials() != null && 
        		credential.getCredentialMaterials().length == 0)) {
            throw new IllegalArgumentException("Credential must have a credential ID, type, " +
            		"and valid credential materials");
        }

        LOG.d(TAG, "saving credential " + credential.getCredentialId());
        FileOutputStream output = null;
        boolean success = false;

        try {
        	// Order matters: parsing expects the pin record at index 0 and the credential at index
        	// 1 in the encrypted layout.
        	JSONArray fileContents = new JSONArray();
            String filename = createFilename(credential.getCredentialId());
            LOG.d(TAG, "using filename: " + filename);
            output = ctx.openFileOutput(filename, Context.MODE_PRIVATE);

            JSONObject jsonCred = credential.toJSON();
            if (userPin != null) {
            	CryptoUtils crypto = CryptoUtils.getInstance();
	        	// A new salt is generated on each save, so the same PIN yields a different stored
	        	// hash and key per file; the salt is stored beside the hash so parsing can derive
	        	// them again.
	        	String salt = crypto.generateSalt();
	        	SecretKey key = crypto.generateKey(userPin, salt);
	        	JSONObject pin = new JSONObject();
	        	// parseCredentialFromFile recomputes this value with identical arguments and
	        	// compares the strings, so the two calls must stay in step.
	        	pin.put(PIN_PROPERTY, crypto.hmac(userPin, salt, userPin, 10000));
	        	pin.put(SALT_PROPERTY, salt);
	        	fileContents.put(pin);
	        	
	        	JSONArray creds = jsonCred.getJSONArray("credentialMaterials");
	        	for (int i = 0, len = creds.length(); i < len; i++) {
	        		// Replaces each material in place by index, keeping the array's length and
	        		// order for decryption.
	        		creds.put(i, crypto.encrypt(key, salt, creds.getString(i)));
	        	}
	        	jsonCred.put("credentialMaterials", creds);
            }
            fileContents.put(jsonCred);

            LOG.d(TAG, "saving " + credential.getCredentialId());
            
            output.write(fileContents.toString().getBytes(UTF8));
            success = true;
        } catch (Exception e) {
            LOG.e(TAG, e.getMessage(), e);
        } finally {
            if (output != null) {
        		try {
        			output.flush();
        		} catch (IOException ioe) {
        			LOG.e(TAG, ioe.getMessage(), ioe);
        		}

        		try {
        			output.close();
        		} catch (IOException ioe) {
        			LOG.e(TAG, ioe.getMessage(), ioe);
        		}
            }
        }

        return success;
    }

    /**
     * Returns true only if the credential file existed and was deleted and, when an access file
     * exists, that was deleted too; the access file is left in place if the credential file could
     * not be removed.
     */
    public boolean delete(String credentialId, Context ctx) {
        String credFilename = createFilename(credentialId);
        File credFile = getFile(ctx.getFilesDir(), credFilename);
        File accessFile = getFile(ctx.getFilesDir(), ACCESS_FILE_PREFIX + credFilename);

        boolean success = false;
        if (credFile.exists() && credFile.delete()) {
            success = true;
        }

        if (accessFile.exists() && success) {
            success = accessFile.delete();
        }

        return success;
    }

    public T retrieve(String credentialId, Context ctx) {
        String filename = createFilename(credentialId);

        return parseCredentialFromFile(
                getFile(ctx.getFilesDir(), filename),
                getFile(ctx.getFilesDir(), ACCESS_FILE_PREFIX + filename));
    }

    /**
     * Parses every file whose name starts with filePrefix; an entry is null when its file failed
     * to parse, and PIN errors from parsing propagate out of this method.
     */
    public List<T> listCredentials(Context ctx)  {
        File dir = ctx.getFilesDir();
        File[] allCredentials = dir.listFiles();

        int length = allCredentials.length;

        // 10 is only the initial capacity; the list grows as needed.
        List<T> creds = new ArrayList<T>(10);

        for (int i = 0; i < length; i++) {
            if (allCredentials[i].getName().startsWith(filePrefix)) {
                creds.add(
                        parseCredentialFromFile(allCredentials[i],
                                getFile(ctx.getFilesDir(), ACCESS_FILE_PREFIX +
                                        allCredentials[i].getName())));
            }
        }

        return creds;
    }

    public boolean credentialExists(String credentialId, Context ctx) {
        File file = getFile(ctx.getFilesDir(),
                createFilename(credentialId));

        // Checks existence only; the file is neither read nor PIN-checked.
        return file != null && file.exists();
    }

    /**
     * Returns null when the file is missing, accessLog is null, or reading or parsing fails.
     * IllegalArgumentException is rethrown, carrying INVALID_PIN_MSG or DELETE_ACCOUNT_MSG, so
     * callers can tell a PIN problem from an unreadable file.
     */
    protected T parseCredentialFromFile(File inputFile, File accessLog) {
    	T cred = null;
        FileInputStream fis = null;

        if (inputFile.exists() && accessLog != null) {
            try {
            	try {
	                fis = new FileInputStream(inputFile);
            	} catch (IllegalArgumentException iae) {
            		throw iae;
            	} catch (Exception e1) {
            		e1.printStackTrace();
            		LOG.e(TAG, e1.getMessage(), e1);
            		return null;
            	}
            	
	            long len = inputFile.length();
	            int limit;
	            // Clamps the read size to int range; for a 300-byte file limit is 300 and the loop
	            // below runs once.
	            if (len < Integer.MAX_VALUE) {
	            	limit = (int)len;
	            } else {
	            	limit = Integer.MAX_VALUE;
	            }
	            int offset = 0;
	            StringBuffer temp = new StringBuffer(limit);
	            while (len > 0) {
		            byte []chunk = new byte[limit];
		            fis.read(chunk);
		            temp.append(new String(chunk, offset, limit, UTF8));
		            
		            len -= limit;
		            if (len < Integer.MAX_VALUE) {
		            	limit = (int)len;
		            } else {
		            	limit = Integer.MAX_VALUE;
		            }
	            }
	            
	            JSONArray fileContents = new JSONArray(temp.toString());
	            
	            JSONObject jsonCred;
	            String hmac = null;
	            String salt = null;
	            // The layout is chosen by the credential type, not by the file; for an encrypted
	            // type any file without exactly two entries is reported as DELETE_ACCOUNT_MSG.
	            if (credentialType.newInstance().isEncrypted()) {
	            	if (fileContents.length() != 2) {
	            		throw new IllegalArgumentException(DELETE_ACCOUNT_MSG);
	            	}
	            	JSONObject pin = fileContents.getJSONObject(0);
	            	jsonCred = fileContents.getJSONObject(1);
	            	
	            	hmac = pin.getString(PIN_PROPERTY);
	            	salt = pin.getString(SALT_PROPERTY);
	            } else {
	            	jsonCred = fileContents.getJSONObject(0);
	            }
	            
	            LOG.d(TAG, "credential filename: " + inputFile.getName());
	            LOG.d(TAG, "credential entries in file: " + fileContents.length());
	            Constructor<T> ctor = this.credentialType.getConstructor(JSONObject.class);
	
	            cred = ctor.newInstance(jsonCred);
	
	            if (userPin != null) {
	        		CryptoUtils crypto = CryptoUtils.getInstance();
	        		// A mismatch increments the count in accessLog; the failure that brings the
	        		// count to 10 throws DELETE_ACCOUNT_MSG, earlier ones throw INVALID_PIN_MSG.
	        		if (!crypto.hmac(userPin, salt, userPin, 10000).equals(hmac)) {
	        			int attempts = updateAccessLog(accessLog);
	        			// too many failed PIN attempts
	        			if (attempts == 10) {
	        				throw new IllegalArgumentException(DELETE_ACCOUNT_MSG);
	        			}
	        			throw new IllegalArgumentException(INVALID_PIN_MSG);
	        		}
	        		// A correct PIN resets the failure count by removing the log.
	        		if (accessLog.exists()) {
	        			accessLog.delete();
	        		}
	        		
	        		String[] creds = cred.getCredentialMaterials();
	        		SecretKey key = crypto.generateKey(userPin, salt);
	        		for (int i = 0, len2 = creds.length; i < len2; i++) {
	        			// Each material is decrypted with the key derived from the PIN and the
	        			// stored salt, reversing the encryption done in save.
	        			creds[i] = crypto.decrypt(key, userPin, salt, 
	        					creds[i], crypto.hmac(userPin, salt, creds[i]));
	        		}
	        		cred.setCredentialMaterials(creds);
	            }
            } catch (IllegalArgumentException iae) {
            	throw iae;
            } catch (Exception e) {
            	e.printStackTrace();
                LOG.e(TAG, e.getMessage(), e);
                cred = null;
            } finally {
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException ioe) {
                        LOG.e(TAG, ioe.getMessage(), ioe);
                    }
                }
            }
        }

        return cred;
    }

    /**
     * Example: prefix "session_" plus the Base64 of the ID's UTF-8 bytes. URL_SAFE and NO_WRAP
     * keep '/' and line breaks out of the name, so it stays a single valid filename. Failures
     * surface as RuntimeException.
     */
    protected String createFilename(final String credentialId) {
        String filename = null;
        try {
        	LOG.d(TAG, "creating filename with prefix: " + filePrefix + 
        			" and credential ID: " + credentialId);
        	filename = filePrefix + 
        			Base64.encodeToString(credentialId.getBytes(UTF8), Base64.URL_SAFE | Base64.NO_WRAP);
        } catch (Exception e) {
        	LOG.e(TAG, e.getMessage(), e);
        	throw new RuntimeException(e);
        }

        return filename;
    }

    /**
     * Reads the first line as an int, adds one and rewrites the file; a missing file starts from
     * 0, so the first failure stores 1. Unreadable or non-numeric content becomes a
     * RuntimeException.
     */
    protected int updateAccessLog(File accessLog) {
    	BufferedReader br = null;
    	FileWriter fw = null;
    	
    	int attempts = 0;
    	try {
			if (!accessLog.exists()) {
				accessLog.createNewFile();
				LOG.d(TAG, "new access log " + accessLog.getName());
			} else {
				br = new BufferedReader(new FileReader(accessLog));
				attempts = Integer.parseInt(br.readLine());
				br.close();
				LOG.d(TAG, "existing access log with " + attempts + " attempts");
			}
			++attempts;
			fw = new FileWriter(accessLog);
			fw.write("" + attempts);
			LOG.d(TAG, "writing " + attempts + " attempts to file");
		} catch (Exception e) {
			LOG.e(TAG, e.getMessage(), e);
			throw new RuntimeException(e);
		} finally {
			if (br != null) {
				try {
					br.close();
				} catch (Exception e2) {
					LOG.e(TAG, e2.getMessage(), e2);
				}
			}
			if (fw != null) {
				try {
					fw.flush();fw.close();
				} catch (Exception e2) {
					LOG.e(TAG, e2.getMessage(), e2);
				}
			}
		}
    	
    	return attempts;
    }

    /**
     * Single point where File objects are built, which subclasses can override.
     */
    protected File getFile(File dir, String filename) {
        return new File(dir, filename);
    }

    public Class<? extends AWSCredential> getCredentialType() {
        return credentialType;
    }

    public String getFilePrefix() {
        return filePrefix;
    }
    
    public String getUserPin() {
    	return userPin;
    }
}
