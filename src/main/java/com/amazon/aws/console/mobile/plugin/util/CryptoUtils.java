package com.amazon.aws.console.mobile.plugin.util;

import android.util.Base64;

import com.amazon.cordova.api.LOG;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.spec.KeySpec;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * A wrapper around the raw Android Crypto classes to perform symmetrical encryption,
 * decryption and hmac generation.
 */
public class CryptoUtils {
	
    /**
     * Singleton instance of the CryptoUtils
     */
    protected static CryptoUtils instance;
    
    private static final String UNICODE = "ISO-8859-1";
    private static final String HMAC_SHA256 = "HmacSHA256";
    private static final String PBKDF = "PBKDF2WithHmacSHA1";
    private static final String AES = "AES";
    
    private static final String SHA256 = "SHA-256";
    private static final String SHA1PRNG = "SHA1PRNG";
    private static final String AES_CBC_PKCS5 = "AES/CBC/PKCS5Padding";
    
    private static final String TAG = "CryptoUtils";
    
    /**
     * Protected constructor; use getInstance() to obtain the shared instance
     */
    protected CryptoUtils() {
    }

    /**
     * @return A Singleton instance of the CryptoUtils Class
     */
    public static CryptoUtils getInstance() {
        if (instance == null) {
            instance = new CryptoUtils();
        }
        
        return instance;
    }
    
	/**
	 * Generates a 128 bit secure random string
	 * 
	 * @return A String representing the salt
	 */
	public String generateSalt() {
		byte[] salt = new byte[16];
		SecureRandom random;

		try {
			random = SecureRandom.getInstance(SHA1PRNG);
			random.nextBytes(salt);

			return new String(salt, UNICODE);
		} catch (Exception e) {
		    LOG.e(TAG, e.getMessage(), e);
		    throw new RuntimeException(e);
		}
	}

	/**
	 * Generates a SecretKey for AES Algo based upon the salt and passphrase
	 * 
	 * @param passphrase 
	 * 			User supplied passphrase to generate password 
	 * @param salt 
	 * 			Generated securely random salt used to make each secret key unique
	 * @return The SecretKeySpec to use in encrypting and decrypting the content
	 */
	public SecretKey generateKey(final String passphrase, final String salt) {
		try {
			SecretKeyFactory factory = SecretKeyFactory.getInstance(PBKDF);
			KeySpec spec = new PBEKeySpec(passphrase.toCharArray(), salt.getBytes(UNICODE), 
			        10000, 128);
			SecretKey tmp = factory.generateSecret(spec);
			SecretKey key = new SecretKeySpec(tmp.getEncoded(), AES);

			return key;
		} catch (Exception e) {
		    LOG.e(TAG, e.getMessage(), e);
		    throw new RuntimeException(e);
		}
	}

	/**
	 * Encrypts the content using the provided secret key and salt
	 * 
	 * @param key
	 * 			Symmetric key used to encrypt / decrypt the content
	 * @param salt
	 * 			Salt used to generate the key
	 * @param content
	 * 			Content to encrypt
	 * @return The base64 encoded encrypted content
	 */
	public String encrypt(final SecretKey key, final String salt, final String content) {
		try {
			IvParameterSpec ivspec = new IvParameterSpec(salt.getBytes(UNICODE));

			Cipher cipher = Cipher.getInstance(AES_CBC_PKCS5);
			cipher.init(Cipher.ENCRYPT_MODE, key, ivspec);
			String result = Base64.encodeToString(cipher.doFinal(content.getBytes(UNICODE)),
					Base64.URL_SAFE | Base64.NO_WRAP);
			
			return result;
		} catch (Exception e) {
		    LOG.e(TAG, e.getMessage(), e);
			throw new RuntimeException(e);
		}
	}

	/**
	 * Decrypts the content using the provided secret key and salt, after checking
	 * the content against the provided hmac
	 * 
	 * @param key
	 * 			Symmetric key used to encrypt / decrypt the content
	 * @param passphrase
	 * 			Used in hmac's key generation
	 * @param salt
	 * 			Salt used to generate the key
	 * @param content
	 * 			Base64 Encoded content to decode
	 * @param hmac
	 * 			Hmac the content is expected to match
	 * @return The decrypted string
	 * @throws IllegalArgumentException if the content does not match the hmac
	 */
	public String decrypt(final SecretKey key, final String passphrase, final String salt, 
	        final String content, final String hmac) {
		String realHmac = hmac(passphrase, salt, hmac(passphrase, salt, content));
		String providedHmac = hmac(passphrase, salt, hmac);
		
		/*
		 * Compare the two Hmac values so we know there's been no tampering.
		 */
		if (!realHmac.equals(providedHmac)) {
		    throw new IllegalArgumentException("Mismatched content and hmac");
		}
		
		try {
			IvParameterSpec ivspec = new IvParameterSpec(salt.getBytes(UNICODE));
			Cipher cipher = Cipher.getInstance(AES_CBC_PKCS5);
			
            cipher.init(Cipher.DECRYPT_MODE, key, ivspec);
            String decrypted = new String(cipher.doFinal(Base64.decode(content, 
                    Base64.URL_SAFE | Base64.NO_WRAP)), UNICODE);
            
            return decrypted;
		} catch (Exception e) {
		    LOG.e(TAG, e.getMessage(), e);
		    throw new RuntimeException(e);
		}
	}

	/**
	 * Creates an hmac based upon the provided passphrase and salt
	 * 
	 * @param passphrase
	 * 			Used in hmac's key generation
	 * @param salt
	 * 			Used in hmac's key generation
	 * @param content
	 * 			Content to create the hmac for
	 * @return
	 * 			HMAC in Base64 encoded Format
	 */
	public String hmac(final String passphrase, final String salt, final String content) {
		return hmac(passphrase, salt, content, 1000);
	}

    /**
     * Creates an hmac based upon the provided passphrase and salt
     * 
     * @param passphrase
     *             Used in hmac's key generation
     * @param salt
     *             Used in hmac's key generation
     * @param content
     *             Content to create the hmac for
     * @param iterations
     *             Number of PBKDF iterations used in hmac's key generation
     * @return
     *             HMAC in Base64 encoded Format
     */
	public String hmac(final String passphrase, final String salt, final String content, 
	        final int iterations) {
		try {
		    /*
             * For starters, we hash the passphrase + salt + first half of 
             * the content.
             */
            MessageDigest digest = MessageDigest.getInstance(SHA256);
            digest.reset();
            String pepper = content.substring(0, (int)Math.floor((content.length() / 2)));
            String encoded = Base64.encodeToString(digest.digest((passphrase + 
                    salt + pepper).getBytes(UNICODE)), Base64.URL_SAFE | Base64.NO_WRAP);
            
            SecretKeyFactory factory = SecretKeyFactory.getInstance(PBKDF);
            KeySpec spec = new PBEKeySpec(encoded.toCharArray(), salt.getBytes(UNICODE), 
                    iterations, 128);
            SecretKey key = factory.generateSecret(spec);
            
            /*
             * Then we create and return the Mac BASE64 String for the content 
             * based upon the derived key.
             */
            Mac mac = Mac.getInstance(HMAC_SHA256);
            mac.init(key);
            
            String hmacStringBase64 = Base64.encodeToString(mac.doFinal(content.getBytes(UNICODE)), 
                    Base64.URL_SAFE | Base64.NO_WRAP);
		    
            return hmacStringBase64;
		} catch (final Exception e) {
			LOG.e(TAG, e.getMessage(), e);
			throw new RuntimeException(e);
		}
	}
}
