/* Stand-in for the InMobi SDK's "is the SDK ready?" check (obfuscated name): it is once it holds a context. */
package melbevo.pusaghblic.melbevo;

public class b5 {
    public static boolean isInitialized() {
        return AppContextHolder.context != null;
    }
}
