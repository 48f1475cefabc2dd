package com.alnetor.network.interceptor

import okhttp3.Interceptor

/**
 * Asks for Brotli or gzip bodies and unpacks them (okhttp-brotli's interceptor).
 */
object BrotliInterceptor : Interceptor by okhttp3.brotli.BrotliInterceptor
