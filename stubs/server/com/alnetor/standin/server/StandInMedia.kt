/*
 * Stands in for the app's server (its media and TLS side): pictures, sounds and video playlists
 * generated at run time, and the certificate for "localhost"/127.0.0.1 that this JVM is made to
 * trust.
 */
package com.alnetor.standin.server

import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.security.KeyStore
import java.security.cert.X509Certificate
import java.util.zip.CRC32
import java.util.zip.Deflater
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

object StandInMedia {

    /** A solid PNG whose colour comes from the name, so each picture tells itself apart. */
    fun png(name: String, width: Int = 16, height: Int = 16): ByteArray {
        val w = width.coerceIn(1, 512)
        val h = height.coerceIn(1, 512)
        val hash = name.hashCode()
        val r = 64 + (hash and 0x7f)
        val g = 64 + ((hash shr 8) and 0x7f)
        val b = 64 + ((hash shr 16) and 0x7f)
        val raw = ByteArrayOutputStream()
        repeat(h) {
            raw.write(0)
            repeat(w) { raw.write(r); raw.write(g); raw.write(b) }
        }
        val deflater = Deflater().apply { setInput(raw.toByteArray()); finish() }
        val compressed = ByteArrayOutputStream()
        val buffer = ByteArray(4096)
        while (!deflater.finished()) compressed.write(buffer, 0, deflater.deflate(buffer))
        val out = ByteArrayOutputStream()
        out.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
        val ihdr = ByteArrayOutputStream().also {
            DataOutputStream(it).apply { writeInt(w); writeInt(h); writeByte(8); writeByte(2); writeByte(0); writeByte(0); writeByte(0) }
        }.toByteArray()
        chunk(out, "IHDR", ihdr)
        chunk(out, "IDAT", compressed.toByteArray())
        chunk(out, "IEND", ByteArray(0))
        return out.toByteArray()
    }

    private fun chunk(out: ByteArrayOutputStream, type: String, data: ByteArray) {
        val d = DataOutputStream(out)
        d.writeInt(data.size)
        val typeBytes = type.toByteArray(Charsets.US_ASCII)
        d.write(typeBytes)
        d.write(data)
        val crc = CRC32().apply { update(typeBytes); update(data) }
        d.writeInt(crc.value.toInt())
    }

    /** A short 8 kHz mono WAV tone whose pitch comes from the name and length from the text. */
    fun wav(name: String, millis: Int = 300): ByteArray {
        val rate = 8000
        val samples = rate * millis.coerceIn(50, 5000) / 1000
        val freq = 300 + (name.hashCode() and 0x1ff)
        val out = ByteArrayOutputStream()
        fun le32(v: Int) { out.write(v and 0xff); out.write((v shr 8) and 0xff); out.write((v shr 16) and 0xff); out.write((v shr 24) and 0xff) }
        fun le16(v: Int) { out.write(v and 0xff); out.write((v shr 8) and 0xff) }
        out.write("RIFF".toByteArray()); le32(36 + samples); out.write("WAVE".toByteArray())
        out.write("fmt ".toByteArray()); le32(16); le16(1); le16(1); le32(rate); le32(rate); le16(1); le16(8)
        out.write("data".toByteArray()); le32(samples)
        for (i in 0 until samples) {
            out.write((128 + 60 * Math.sin(2 * Math.PI * freq * i / rate)).toInt().coerceIn(0, 255))
        }
        return out.toByteArray()
    }

    /** An HLS playlist of one segment served by this server. */
    fun playlist(baseUrl: String, id: String, quality: String): String =
        "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:2\n#EXTINF:2.0,\n${baseUrl}media/video/$id/$quality.ts\n#EXT-X-ENDLIST\n"

    // ----- TLS -----

    /**
     * One certificate per JVM: Robolectric loads these classes again in each sandbox, so the first
     * one made (e.g. by the test runner, before the app builds its OkHttp clients) is handed on
     * through a system property and every later copy of this class takes it.
     */
    val certificate: HeldCertificate by lazy {
        System.getProperty(CERTIFICATE_PROPERTY)?.let { return@lazy HeldCertificate.decode(it) }
        HeldCertificate.Builder()
            .commonName("localhost")
            .addSubjectAlternativeName("localhost")
            .addSubjectAlternativeName("127.0.0.1")
            .duration(3650L * 24 * 60 * 60 * 1000, java.util.concurrent.TimeUnit.MILLISECONDS)
            .build()
            .also { System.setProperty(CERTIFICATE_PROPERTY, it.certificatePem() + it.privateKeyPkcs8Pem()) }
    }

    private const val CERTIFICATE_PROPERTY = "standin.server.certificate"

    val serverCertificates: HandshakeCertificates by lazy {
        HandshakeCertificates.Builder().heldCertificate(certificate).build()
    }

    @Volatile private var trustInstalled = false

    /**
     * Makes the JVM's default trust accept this server's certificate besides the usual CAs:
     * writes a PKCS12 trust store (JDK CAs + this certificate) to a temp file and points the
     * javax.net.ssl.trustStore properties at it (read by every TrustManagerFactory.init(null),
     * which OkHttp uses), and sets the default SSLContext and HttpsURLConnection factory
     * (java.net.URL). Must run before the app makes its first TLS connection.
     */
    @Synchronized
    fun installTrust() {
        if (trustInstalled) return
        val store = KeyStore.getInstance("PKCS12")
        store.load(null, null)
        systemTrustManager()?.acceptedIssuers?.forEachIndexed { i, cert -> store.setCertificateEntry("ca$i", cert) }
        store.setCertificateEntry("standin-server", certificate.certificate)
        val password = "standin"
        val file = File.createTempFile("standin-trust", ".p12").apply { deleteOnExit() }
        file.outputStream().use { store.store(it, password.toCharArray()) }
        System.setProperty("javax.net.ssl.trustStore", file.absolutePath)
        System.setProperty("javax.net.ssl.trustStorePassword", password)
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        val tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        tmf.init(store)
        val context = SSLContext.getInstance("TLS")
        context.init(null, tmf.trustManagers, null)
        SSLContext.setDefault(context)
        HttpsURLConnection.setDefaultSSLSocketFactory(context.socketFactory)
        trustInstalled = true
    }

    private fun systemTrustManager(): X509TrustManager? = try {
        val tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        tmf.init(null as KeyStore?)
        tmf.trustManagers.filterIsInstance<X509TrustManager>().firstOrNull()
    } catch (e: Exception) {
        null
    }

    fun isOurs(cert: X509Certificate): Boolean = cert == certificate.certificate
}
