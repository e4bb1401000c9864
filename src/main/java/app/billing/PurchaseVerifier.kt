package app.billing

import android.util.Base64
import logging.Logger
import java.security.KeyFactory
import java.security.PublicKey
import java.security.Signature
import java.security.spec.X509EncodedKeySpec

/**
 * Checks that a purchase was signed by Google Play for this app: an SHA1withRSA signature over the
 * purchase's original JSON, against the app's base64-encoded public key from the Play Console.
 */
object PurchaseVerifier {

    /**
     * The app's public license key. The sources hold none, so it is empty, and [verify] then
     * refuses every purchase.
     */
    private const val BILLING_KEY = ""

    fun billingKey(): String = BILLING_KEY

    /**
     * True only when [signature] is a valid signature of [signedData] under [billingKey]; false
     * for an empty key, data or signature, and for anything that cannot be decoded.
     */
    fun verify(billingKey: String, signedData: String, signature: String): Boolean {
        // Checked before any decoding, so missing input is refused and logged without a crypto
        // call.
        if (billingKey.isEmpty() || signedData.isEmpty() || signature.isEmpty()) {
            Logger.log("verify: no key, data or signature: purchase refused")
            return false
        }
        return try {
            // Malformed base64 throws IllegalArgumentException, which is caught below as a
            // refusal.
            val signatureBytes = Base64.decode(signature, Base64.DEFAULT)
            val verifier = Signature.getInstance("SHA1withRSA")
            verifier.initVerify(publicKey(billingKey))
            // These must be the exact bytes that were signed. Any change, even whitespace, fails
            // the check.
            verifier.update(signedData.toByteArray(Charsets.UTF_8))
            verifier.verify(signatureBytes).also {
                if (!it) Logger.log("verify: signature does not match: purchase refused")
            }
        } catch (e: Exception) {
            Logger.log("verify: cannot check the signature: $e")
            // Any failure, from a malformed key to a missing algorithm, counts as not verified.
            false
        }
    }

    private fun publicKey(encodedKey: String): PublicKey {
        val decodedKey = Base64.decode(encodedKey, Base64.DEFAULT)
        // After base64 decoding, the key must be an X.509 SubjectPublicKeyInfo in DER form.
        return KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(decodedKey))
    }
}
