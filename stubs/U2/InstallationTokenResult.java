// Stand-in for the installation token result: expiration time, token and the int g_2 keeps in Y.
package U2;

public class InstallationTokenResult {
    public final long a;
    public final String b;
    public final int c;

    public InstallationTokenResult(long expiration, String token, int kind) {
        this.a = expiration;
        this.b = token;
        this.c = kind;
    }
}
