/* Stand-in for the ad SDK's ad payload a view binds (only the type is used). */
package melbevo.pusaghblic.melbevo;

public class AdPayload {
}
