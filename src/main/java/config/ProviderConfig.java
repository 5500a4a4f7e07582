package config;

/**
 * The two shared-account providers, as the account client tells their change notifications apart:
 * mainUri is this app's provider, providerUri the companion app's.
 */
public final class ProviderConfig {
    public static final String mainUri = UniProviderConfig.uniProviderAuthorities[0];
    public static final String providerUri = UniProviderConfig.uniProviderAuthorities[1];

    private ProviderConfig() {
    }
}
