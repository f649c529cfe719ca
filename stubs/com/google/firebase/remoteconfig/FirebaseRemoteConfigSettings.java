// Stand-in for the remote-config settings (FirebaseRemoteConfigSettings and its Builder, under the
// obfuscated names the project calls): b_2.d(long) is setMinimumFetchIntervalInSeconds, c() build().
package f3;

public class k_2 {
    public final long minimumFetchIntervalInSeconds;

    private k_2(long minimumFetchIntervalInSeconds) {
        this.minimumFetchIntervalInSeconds = minimumFetchIntervalInSeconds;
    }

    public static class b_2 {
        private long minimumFetchIntervalInSeconds;

        public b_2 d(long seconds) {
            minimumFetchIntervalInSeconds = seconds;
            return this;
        }

        public k_2 c() {
            return new k_2(minimumFetchIntervalInSeconds);
        }
    }
}
