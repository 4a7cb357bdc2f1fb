/* Stand-in for Google Mobile Ads' mediation adapter creator (obfuscated name); there are no adapters. */
package melbevo.harbour.village.mivobex.imsaghport.mivobex;

public class y6 {
}
