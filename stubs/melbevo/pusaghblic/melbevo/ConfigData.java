/* Stand-in for the ad SDK's config data kept in a settings snapshot (only the type is used). */
package melbevo.pusaghblic.melbevo;

import java.io.Serializable;

public class ConfigData implements Serializable {
}
