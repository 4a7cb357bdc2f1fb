/* Stand-in for the image loader's executor service (obfuscated name); synchronous gets don't use it. */
package melbevo.throws_.mivobex;

public class LoaderExecutor {
}
