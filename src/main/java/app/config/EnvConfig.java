/*
 * Keeps the API base URL in a static field. setEnvironment rewrites that field, and getBaseUrl on
 * the lazily created singleton reads it, so every caller sees the latest choice.
 */
package app.config;

public class EnvConfig {
    public static String baseUrl = "http://api-dev.service.example"; // DEV
    public static EnvConfig instance;

    public static EnvConfig getInstance() {
        if (instance == null) {
            synchronized (EnvConfig.class) {
                // The second null check inside the lock stops two threads that both saw null from
                // each creating an instance.
                if (instance == null) {
                    instance = new EnvConfig();
                }
            }
        }
        return instance;
    }

    public static void setEnvironment(Environment env) {
        // Matches on the enum constant's name, so any constant other than PROD, DAILY or DEV
        // leaves baseUrl unchanged.
        switch (env.name()) {
            case "PROD":
                baseUrl = "https://api-prod.service.example";
                break;
            case "DAILY":
                baseUrl = "https://api-daily.service.example";
                break;
            case "DEV":
                baseUrl = "https://api-dev.service.example";
                break;
        }
    }

    public String getBaseUrl() {
        return baseUrl;
    }
}
