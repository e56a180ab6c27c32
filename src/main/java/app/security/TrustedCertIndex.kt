/*
 * Indexes CA certificates by subject name, so a certificate's issuer name can look up possible
 * signers. A signer is confirmed by verifying the certificate's signature with each candidate's
 * public key. Equality and hashing follow the map contents.
 */
package app.security

import java.security.cert.X509Certificate
import java.util.LinkedHashSet
import javax.security.auth.x500.X500Principal

class TrustedCertIndex(vararg caCerts: X509Certificate) : CertificateIndex {
    @JvmField
    val certsByIssuer: Map<X500Principal, MutableSet<X509Certificate>>

    init {
        val map = mutableMapOf<X500Principal, MutableSet<X509Certificate>>()
        for (certificate in caCerts) {
            val key = certificate.subjectX500Principal
            (map[key] ?: LinkedHashSet<X509Certificate>().also { map[key] = it }).add(certificate)
        }
        certsByIssuer = map
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        return other is TrustedCertIndex && this.certsByIssuer == other.certsByIssuer
    }

    override fun findByIssuerAndSignature(cert: X509Certificate): X509Certificate? {
        val issuer = cert.issuerX500Principal
        val candidates = certsByIssuer[issuer] ?: return null
        return candidates.find {
            try {
                cert.verify(it.publicKey)
                true
            } catch (ex: Exception) {
                false
            }
        }
    }

    override fun hashCode(): Int {
        return certsByIssuer.hashCode()
    }
}
