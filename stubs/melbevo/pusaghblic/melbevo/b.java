/* Stand-in for the InMobi SDK's native ad data model (obfuscated name): its description and call to action. */
package melbevo.pusaghblic.melbevo;

public class b {
    public static class Texts {
        public String village;
        public String Italian;
    }

    public static class Assets {
        public final Texts village = new Texts();
    }

    public final Assets instance = new Assets();

    public b(String description, String callToAction) {
        instance.village.village = description;
        instance.village.Italian = callToAction;
    }
}
