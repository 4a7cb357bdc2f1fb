/*
 * Configuration module of type "pk" carrying an RSA key's exponent, modulus, key type and version,
 * with built-in defaults. toJson serializes it through JsonMapper, and isEnabled reports whether
 * every field has non-blank content.
 */
package melbevo.pusaghblic.melbevo;

import androidx.annotation.Nullable;

import org.json.JSONObject;

public class RsaKeyConfig extends ConfigModule {

    public String exponent;
    public String modulus;
    public String keyType;
    public String version;

    public RsaKeyConfig(@Nullable String domain) {
        super(domain);
        // Default key values, used until other values are assigned to these fields.
        this.exponent = "010001";
        this.modulus =  "E72409364B865B757E1D6B8DB73011BBB1D20C1A9F931ADD3C4C09E2794CE102F8AA7F2D50EB88F9880A576E6C7B0E95712CAE9416F7BACB798564627846E93B";
        this.keyType =  "rsa";
        this.version =  "1";
    }

    @Override
    public String type() {
        return "pk";
    }

    @Override
    @Nullable
    public JSONObject toJson() {
        return new JsonMapper<RsaKeyConfig>().toJson(this);
    }

    @Override
    public boolean isEnabled() {
        // Any field that is empty after trimming, such as a keyType of "  ", disables the module.
        if(exponent.trim().length() == 0
                || modulus.trim().length() == 0
                || keyType.trim().length() == 0
                || version.trim().length() == 0) {
            return false;
        }
        return true;
    }
}
