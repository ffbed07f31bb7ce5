package com.cydavia.syger_mobile.util

import java.net.URI

/**
 * Where the backend lives. The system property "syger.server" (or else the environment variable
 * SYGER_SERVER), e.g. http://127.0.0.1:8089, replaces the scheme and host (with any port) of a
 * backend address; unset, addresses stay as the code gives them.
 */
object ServerSetting {

    private val server: String?
        get() = (System.getProperty("syger.server") ?: System.getenv("SYGER_SERVER"))
            ?.trim()?.trimEnd('/')?.takeIf { it.isNotEmpty() }

    fun url(address: String): String {
        val base = server ?: return address
        val authority = URI(address).rawAuthority ?: return address
        return base + address.substringAfter(authority)
    }
}
