/* Stand-in for the ad SDK's lookup of a media node by id. */
package melbevo.pusaghblic.melbevo;

public interface MediaLookup {
    MediaNode find(String id);
}
