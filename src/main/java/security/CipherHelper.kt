package security

/**
 * Resolved from Koin by FennoriaStore before each encryption or decryption (it makes its
 * AES/GCM ciphers itself); it holds no state.
 */
class CipherHelper
