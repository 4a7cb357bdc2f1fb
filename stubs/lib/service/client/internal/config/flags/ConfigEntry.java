/* Stand-in for a Play-services-style client library's config entry: a type with no members. */
package lib.service.client.internal.config.flags;

public class ConfigEntry {
}
