// Stand-in for the installation token result: expiration time, token and the int g_2 keeps in Y.
package U2;

public class InstallationTokenResult {
    public final long tokenExpirationTimestamp;
    public final String token;
    public final int status;

    public InstallationTokenResult(long expiration, String token, int kind) {
        this.tokenExpirationTimestamp = expiration;
        this.token = token;
        this.status = kind;
    }
}
