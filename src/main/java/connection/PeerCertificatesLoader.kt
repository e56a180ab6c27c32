/*
 * Returns the peer certificates from the connection's handshake, cast to X509Certificate. It
 * throws if the handshake is null or if a certificate has a different type.
 */
package connection

import java.security.cert.X509Certificate

// 服务器证书列表加载器
internal class PeerCertificatesLoader(
    private val connection: RealConnection
) : () -> List<X509Certificate> {
    override fun invoke(): List<X509Certificate> {
        val unverifiedHandshake = connection.handshake!!
        return unverifiedHandshake.peerCertificates.map { it as X509Certificate }
    }
}
