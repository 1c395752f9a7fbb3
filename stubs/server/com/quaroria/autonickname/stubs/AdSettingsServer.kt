package com.quaroria.autonickname.stubs

import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress

/**
 * Stand-in for the ad-settings server, which cannot be reached here: a small HTTP server on this
 * machine's loopback address that answers GET /app/getAds?appKey=KEY with the settings that the
 * data file (by default stubs/server/ads.json) holds for KEY, and 404 for a key it does not know.
 * The app is pointed at [url] through its AD_SERVER_URL setting.
 */
class AdSettingsServer(private val data: File = File("stubs/server/ads.json"), port: Int = 0) : AutoCloseable {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/app/getAds") { exchange ->
            val appKey = exchange.requestURI.query.orEmpty().split('&')
                .map { it.substringBefore('=') to it.substringAfter('=', "") }
                .firstOrNull { it.first == "appKey" }?.second
            val settings = appKey?.let { JsonParser().parse(data.readText()).asJsonObject.get(it) }
            val body = (settings?.toString() ?: "{}").toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(if (settings == null) 404 else 200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
    }

    override fun close() = server.stop(0)
}
