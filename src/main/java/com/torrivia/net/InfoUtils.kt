package com.torrivia.net

import app.config.EnvConfig

class InfoUtils {
    companion object {
        // App id depends on the configured server; unknown servers use the dev id
        fun getAPPID(): Int {
            // Exact string match, so a trailing slash or different scheme falls to the dev id.
            return when(EnvConfig.getInstance().baseUrl){
                "http://api-dev.service.example" -> 1000000002
                "https://api-daily.service.example" -> 1000000001
                "https://api-prod.service.example" -> 1000000001
                else -> {
                    1000000002
                }
            }
        }
    }
}
